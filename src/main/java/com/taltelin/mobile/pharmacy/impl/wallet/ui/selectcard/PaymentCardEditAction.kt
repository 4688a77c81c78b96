/*
 * Passes only the bound card's id to the edit callback, then sets the shared expanded state to
 * false so the menu closes.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.runtime.MutableState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class PaymentCardEditAction(
    private val editCard: (String) -> Unit,
    private val pharmacyPaymentCard: PharmacyPaymentCard,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editCard(pharmacyPaymentCard.cardId)
        expanded.value = false
    }
}
