/*
 * Renders one row of the payment card list for a given index, choosing between a plain card view
 * and a swipe-to-delete view. ACH cards get PaymentCardView with a no-op delete, so they cannot be
 * deleted from their row. Other cards get SwipePaymentCardView, whose delete request stores the
 * card and its DismissState in the shared holders and raises the dialog flag. The three
 * MutableState holders come from the caller, which can read them to show and act on a
 * confirmation.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class PaymentCardItemContent(
    private val items: List<PharmacyPaymentCard>,
    private val selectCard: (PharmacyPaymentCard) -> Unit,
    private val editCard: (String) -> Unit,
    private val showDeleteDialog: MutableState<Boolean>,
    private val deletePaymentCard: MutableState<PharmacyPaymentCard?>,
    private val dismissState: MutableState<DismissState?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val paymentCard = items[index]
        if (paymentCard.isACHCard) {
            PaymentCardView(
                pharmacyPaymentCard = paymentCard,
                selectCard = selectCard,
                editCard = editCard,
                deleteCard = NoOpPaymentCardAction
            )
        } else {
            // This is keyed on the three state holders, so the same action object survives
            // recomposition until one of them is replaced.
            val deleteRequestAction = remember(showDeleteDialog, deletePaymentCard, dismissState) {
                SwipeDeleteRequestAction(showDeleteDialog, deletePaymentCard, dismissState)
            }
            SwipePaymentCardView(
                pharmacyPaymentCard = paymentCard,
                selectCard = selectCard,
                editCard = editCard,
                deleteCard = deleteRequestAction
            )
        }
    }
}
