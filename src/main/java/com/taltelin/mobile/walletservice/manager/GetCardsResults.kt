package com.taltelin.mobile.walletservice.manager

import com.taltelin.mobile.walletservice.domain.PaymentMethod

/**
 * The result of reading the wallet's cards.
 */
sealed class GetCardsResults {
    data class Success(val cardsList: List<PaymentMethod.WalletCard>) : GetCardsResults()

    object Empty : GetCardsResults()

    sealed class Failure : GetCardsResults() {
        /** The wallet was not found for this customer. */
        object NotFoundError : Failure()

        /** The service failed for now; trying again may work. */
        object RetryError : Failure()

        object Unknown : Failure()
    }
}
