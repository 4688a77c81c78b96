/*
 * Adapts a two-argument delete callback into a single-card callback by supplying a fixed
 * DismissState, so the swiped row's state travels with the delete request.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.material.DismissState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class SwipeDeleteAction(
    private val deleteCard: (PharmacyPaymentCard, DismissState) -> Unit,
    private val dismissState: DismissState
) : (PharmacyPaymentCard) -> Unit {
    override fun invoke(it: PharmacyPaymentCard) {
        deleteCard(it, dismissState)
    }
}
