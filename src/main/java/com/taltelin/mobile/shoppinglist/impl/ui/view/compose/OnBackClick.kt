/*
 * Adapts a Boolean-returning back callback to a Unit callback; the result is discarded.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

internal class OnBackClick(
    private val onBack: () -> Boolean
) : () -> Unit {

    override fun invoke() {
        onBack.invoke()
    }
}
