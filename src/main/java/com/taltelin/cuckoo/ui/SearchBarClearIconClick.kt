/*
 * Function object that calls the supplied clear-icon callback when invoked.
 */
package com.taltelin.cuckoo.ui

internal class SearchBarClearIconClick(
    private val onClearIconClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClearIconClick()
}
