/*
 * Runs the product recommendations call off the main thread and turns its outcome into a
 * ProductRecommendationsResult. A successful response becomes Success with its data. An
 * unsuccessful one becomes Error, with a kind chosen from the status code and the endpoint path.
 * An exception caught during the call becomes GenericError after logging. Callers use the suspend
 * entry point, which moves the blocking work onto the IO dispatcher.
 */
package com.taltelin.mobile.productrecommendations.network.manager

import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.productrecommendations.network.service.ProductRecommendationsApi
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRecommendationsServiceManager @Inject constructor(
    private val productRecommendationsApi: ProductRecommendationsApi,
    private val taltelinBanner: TaltelinBanner
) {

    suspend fun getProductRecommendationsResult(): ProductRecommendationsResult {
        // execute() blocks until the response arrives, so the work is shifted onto the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            productRecommendationsResultFromService()
        }
    }

    @WorkerThread
    private fun productRecommendationsResultFromService(): ProductRecommendationsResult {
        return try {
            val response = productRecommendationsApi.getProductRecommendations().execute()
            if (response.isSuccessful) {
                val productRecommendations = response.body()
                ProductRecommendationsResult.Success(productRecommendations.data)
            } else {
                // Falls back to "000" when the error carries no status code
                val errorCode: String = response.error()?.errors?.statusCode?.toString() ?: "000"

                // For example, status 402 gives Invalid, 500 gives Unknown, and the "000" fallback
                // also gives Unknown.
                val errorKind = if (errorCode == "400" || errorCode == "402") ErrorKind.Invalid else ErrorKind.Unknown
                val endpoint = response.getSanitizedResponsePath(taltelinBanner)

                ProductRecommendationsResult.Error(errorKind, errorCode, endpoint)
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Exception occurred: ", e)
            ProductRecommendationsResult.GenericError("$e")
        }
    }

    companion object {
        private val LOG_TAG = ProductRecommendationsServiceManager::class.simpleName
    }
}
