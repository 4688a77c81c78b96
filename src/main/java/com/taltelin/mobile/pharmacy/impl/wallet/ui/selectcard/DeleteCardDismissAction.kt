/*
 * Adapts a dialog-dismissed callback into a zero-argument function object that forwards to it.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

internal class DeleteCardDismissAction(
    private val dialogDismissed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialogDismissed()
    }
}
