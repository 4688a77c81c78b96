package com.taltelin.mobile.cart

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Represents the different states that data fetching can be in for recommended products
 */
sealed class RecommendationsNetworkState {
    /**
     * The data has been fetched successfully.
     */
    data class Success(val data: List<EnrichedProduct>) : RecommendationsNetworkState()

    /**
     * There was an error while fetching the data
     */
    object Failure : RecommendationsNetworkState()

    /**
     * The loading/downloading of the data has started, but has not finished.
     */
    object Loading : RecommendationsNetworkState()
}
