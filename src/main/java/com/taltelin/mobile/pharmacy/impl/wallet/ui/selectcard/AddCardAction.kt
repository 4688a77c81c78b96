/*
 * Wraps an add-card callback in a stable zero-argument function object.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

internal class AddCardAction(private val addCard: () -> Unit) : () -> Unit {
    override fun invoke() {
        addCard()
    }
}
