/*
 * Adapts a no-argument callback into a Boolean listener, ignoring the checked value.
 */
package com.taltelin.cuckoo.ui

internal class MockGroupHeaderEnabledChange(
    private val onGroupEnabled: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onGroupEnabled()
}
