/*
 * Deletes one bound card through the supplied callback, then collapses its menu by setting the
 * shared expanded state to false.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.runtime.MutableState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class PaymentCardDeleteAction(
    private val deleteCard: (PharmacyPaymentCard) -> Unit,
    private val pharmacyPaymentCard: PharmacyPaymentCard,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteCard(pharmacyPaymentCard)
        // This runs after the delete call, so the menu stays expanded if deleteCard throws.
        expanded.value = false
    }
}
