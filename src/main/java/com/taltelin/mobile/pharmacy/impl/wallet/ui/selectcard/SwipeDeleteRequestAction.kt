/*
 * Handles a swipe delete request by recording which card and which DismissState triggered it, then
 * raising the delete dialog flag. All three writes go to state shared with the list, so a
 * confirmation dialog knows its target card. The stored DismissState stays where resetDismissState
 * can return that row to its unswiped position.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.material.DismissState
import androidx.compose.runtime.MutableState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class SwipeDeleteRequestAction(
    private val showDeleteDialog: MutableState<Boolean>,
    private val deletePaymentCard: MutableState<PharmacyPaymentCard?>,
    private val dismissState: MutableState<DismissState?>
) : (PharmacyPaymentCard, DismissState) -> Unit {
    override fun invoke(paymentCard: PharmacyPaymentCard, state: DismissState) {
        showDeleteDialog.value = true
        deletePaymentCard.value = paymentCard
        dismissState.value = state
    }
}
