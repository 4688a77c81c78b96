package com.taltelin.mobile.pdp.impl.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pdp.impl.api.RecommendationsApi
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductCarouselResponseWrapper
import javax.inject.Inject

/**
 * ALayer service to get product recommendations
 *
 */

class ProductDetailsServices @Inject constructor(
    private val recommendationsApi: RecommendationsApi
) {

    /**
     * invokes ALayer for Better4u service
     *
     */
    @WorkerThread
    fun getBetterForYou(upc: String): RecommendationsALayerServiceResult {
        // execute() blocks the calling thread, hence the worker-thread requirement. Every path
        // returns a result, so callers never see an exception from this call.
        return try {
            val response = recommendationsApi.getBetterForYou(upc).execute()
            if (response.isSuccessful) {
                RecommendationsALayerServiceResult.Success(response.body())
            } else {
                // A statusCode in the parsed error body takes precedence. The HTTP status code is
                // used only when the error body, its errors or its statusCode is null.
                RecommendationsALayerServiceResult.Failure(
                    response.error()?.errors?.statusCode
                        ?: response.code(),
                    "/mobileatlas/v1/recommendations/v1/better-for-you"
                )
            }
        } catch (e: Exception) {
            // -1 marks a call that produced no response at all, for example when execute() throws,
            // so it cannot be mistaken for an HTTP status.
            RecommendationsALayerServiceResult.Failure(
                -1, "/mobileatlas/v1/recommendations/v1/better-for-you"
            )
        }
    }

    /**
     * Invokes ALayer for complements service
     *
     */
    @WorkerThread
    fun getComplementsALayer(
        upc: String
    ): RecommendationsALayerServiceResult {
        // Same contract as getBetterForYou; only the API call and the endpoint path reported in
        // Failure differ.
        return try {
            val response = recommendationsApi.getComplements(upc).execute()

            if (response.isSuccessful) {
                RecommendationsALayerServiceResult.Success(response.body())
            } else {
                RecommendationsALayerServiceResult.Failure(
                    response.error()?.errors?.statusCode
                        ?: response.code(),
                    "/mobileatlas/v1/recommendations/v1/complementary-products"
                )
            }
        } catch (e: Exception) {
            RecommendationsALayerServiceResult.Failure(-1, "/mobileatlas/v1/recommendations/v1/complementary-products")
        }
    }

    /**
     * Invokes ALayer for similar items service
     *
     */
    @WorkerThread
    fun getSimilarItemALayer(
        upc: String
    ): RecommendationsALayerServiceResult {
        // Same contract as getBetterForYou, with the similar-products endpoint.
        return try {
            val response = recommendationsApi.getSimilarItems(upc).execute()

            if (response.isSuccessful) {
                RecommendationsALayerServiceResult.Success(response.body())
            } else {
                RecommendationsALayerServiceResult.Failure(
                    response.error()?.errors?.statusCode
                        ?: response.code(),
                    "/mobileatlas/v1/recommendations/v1/similar-products"
                )
            }
        } catch (e: Exception) {
            RecommendationsALayerServiceResult.Failure(-1, "/mobileatlas/v1/recommendations/v1/similar-products")
        }
    }

    /**
     * This describes the result of calling the Recommendation Service ALayer [recommendationsApi]
     */
    sealed class RecommendationsALayerServiceResult {

        /**
         * This indicates a successful response from the recommendations ALayer.
         *
         * @property response The response body from the recommendations ALayer.
         */
        data class Success(
            val response: ProductCarouselResponseWrapper
        ) : RecommendationsALayerServiceResult()

        /**
         * This indicates an unsuccessful response from the recommendations ALayer.
         *
         * @property responseCode The response code from the failed service call
         * (potentially errors.statusCode from the ALayer error response)
         * @property endPoint The endpoint we tried to hit when an error is encountered
         */
        data class Failure(
            val responseCode: Int,
            val endPoint: String
        ) : RecommendationsALayerServiceResult()
    }
}
