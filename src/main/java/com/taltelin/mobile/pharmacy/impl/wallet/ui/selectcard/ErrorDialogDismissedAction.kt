/*
 * Forwards each call to the supplied dismissed callback as a function object.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

internal class ErrorDialogDismissedAction(
    private val dismissed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissed()
    }
}
