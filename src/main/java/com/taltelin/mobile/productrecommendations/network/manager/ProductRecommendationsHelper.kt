/*
 * Gives injected callers one suspend call for product recommendations by delegating straight to
 * the service manager, which reports failed calls as Error or GenericError values.
 */
package com.taltelin.mobile.productrecommendations.network.manager

import dagger.Reusable
import javax.inject.Inject

/**
 * Interface to access the backend data for Product Recommendations
 */
@Reusable
class ProductRecommendationsHelper @Inject constructor(
        private val productRecommendationsServiceManager: ProductRecommendationsServiceManager
) {
    suspend fun getProductRecommendations(): ProductRecommendationsResult {
        return productRecommendationsServiceManager.getProductRecommendationsResult()
    }
}
