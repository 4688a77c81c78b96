/*
 * Function object whose invocation simply calls the supplied toggleItemsVisibility callback.
 */
package com.taltelin.cuckoo.ui

internal class MockGroupHeaderToggleItems(
    private val toggleItemsVisibility: () -> Unit
) : () -> Unit {
    override fun invoke() = toggleItemsVisibility()
}
