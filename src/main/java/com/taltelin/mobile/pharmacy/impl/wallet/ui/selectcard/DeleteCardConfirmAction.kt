/*
 * Binds one payment card to a delete callback, so that calling this object with no arguments
 * deletes exactly that card.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class DeleteCardConfirmAction(
    private val deleteCard: (PharmacyPaymentCard) -> Unit,
    private val paymentCard: PharmacyPaymentCard
) : () -> Unit {
    override fun invoke() {
        deleteCard(paymentCard)
    }
}
