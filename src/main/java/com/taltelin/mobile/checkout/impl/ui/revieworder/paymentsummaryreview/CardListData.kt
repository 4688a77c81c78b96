package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.stringresult.StringResult

/**
 * States of fetching the list of cards.
 */
sealed class CardListData {
    /**
     * Represents the loading of retrieving a card
     */
    object Loading : CardListData()

    /**
     * Case where we successfully retrieved a Payment Methods
     */
    data class Success(
        val list: List<UiPaymentCard>,
        val isModify: Boolean = false,
        val showGiftCardButton: Boolean? = null,
        val showSnapCardButton: Boolean? = null
    ) : CardListData()

    /**
     * Represents the failure of retrieving a card
     */
    data class PaymentError(
        val title: StringResult,
        val body: StringResult,
        val goBackButtonCopy: StringResult,
        val isUpdatePayment: Boolean
    ) : CardListData()

    /**
     * State where no card exists.
     */
    object NoCards : CardListData()
}
