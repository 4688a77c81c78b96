/*
 * Models the payment methods list screen as a closed set of states, so a when expression over
 * CardListData must cover every case, from loading through to EBT.
 */
package com.taltelin.mobile.membership.enrollment.model.enrollment

import com.taltelin.mobile.wallet.ui.UiPaymentCard

/**
 * Used to represent the possible Payment Methods list states.
 */
sealed class CardListData {

    object Loading : CardListData()

    /**
     * By default, Success is not in modify mode and hides the gift card button.
     */
    data class Success(
        val list: List<UiPaymentCard>,
        val isModify: Boolean = false,
        val showGiftCardButton: Boolean = false
    ) : CardListData()

    object Error : CardListData()

    object NoCards : CardListData()

    data class NotFound(val supportNumber: String) : CardListData()

    data class EbtCard(
        val shouldShowEdit: Boolean = true,
    ) : CardListData()
}
