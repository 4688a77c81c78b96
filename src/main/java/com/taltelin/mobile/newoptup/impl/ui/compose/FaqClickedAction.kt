/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

internal class FaqClickedAction(
    private val faqClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        faqClicked.invoke()
    }
}
