package com.taltelin.mobile.walletservice.manager

import com.taltelin.mobile.walletservice.domain.PaymentCard

/**
 * The result of reading a wallet card in the legacy card form.
 */
sealed class LegacyGetCardsResults {
    data class Success(val cardsList: List<PaymentCard>) : LegacyGetCardsResults()

    object Empty : LegacyGetCardsResults()

    sealed class Failure : LegacyGetCardsResults() {
        /** No such card in the customer's wallet. */
        object NotFoundError : Failure()

        /** The service failed for now; trying again may work. */
        object RetryError : Failure()

        object Unknown : Failure()
    }
}
