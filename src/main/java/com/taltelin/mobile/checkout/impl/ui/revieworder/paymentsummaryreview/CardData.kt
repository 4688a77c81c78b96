package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import com.taltelin.mobile.walletservice.domain.NewPaymentCard

/**
 * States of fetching a card.
 */
sealed class CardData {
    /**
     * Represents the loading of retrieving a card
     */
    object Loading : CardData()

    /**
     * Case where we successfully retrieved a Card/Payment Method
     */
    data class Success(val card: NewPaymentCard, val shouldShowEdit: Boolean = true) : CardData()

    /**
     * Represents the failure of retrieving a card
     */
    object Error : CardData()

    /**
     * State where no card exists.
     */
    object NoCards : CardData()

    /**
     * Card could not be found; carries the support number to show.
     */
    data class NotFound(
        val supportNumber: String
    ) : CardData()

    /**
     * Carries no card object, only whether editing is offered, which defaults to shown as in
     * Success.
     */
    data class EbtCard(val shouldShowEdit: Boolean = true) : CardData()
}
