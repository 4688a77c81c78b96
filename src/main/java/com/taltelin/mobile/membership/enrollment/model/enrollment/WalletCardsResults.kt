package com.taltelin.mobile.membership.enrollment.model.enrollment

import com.taltelin.mobile.walletservice.manager.GetCardsResults

/**
 * Represents wallet cards results.
 */
sealed class WalletCardsResults {
    /**
     * Fetching cards state.
     */
    object FetchingCards : WalletCardsResults()

    /**
     * Represents wallet cards response.
     *
     * @property cardsResponse [GetCardsResults.Success?].
     */
    data class Success(
        val cardsResponse: GetCardsResults.Success?
    ) : WalletCardsResults()

    /**
     * Failure state.
     * @property reason [String] error reason.
     */
    data class Failure(val reason: String) : WalletCardsResults()
}
