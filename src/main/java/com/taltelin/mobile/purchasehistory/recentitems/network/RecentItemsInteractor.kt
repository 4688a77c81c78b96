package com.taltelin.mobile.purchasehistory.recentitems.network

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * The products the shopper bought lately, read a page of purchases at a time from the purchase
 * history search, newest purchase first: each call gives the products of the next page that no
 * call since [reset] has given. It makes its own client of the search (the purchase history's
 * provider module, which binds one, is not in the app yet).
 */
class RecentItemsInteractor @Inject constructor(
    @MoshiRetrofit retrofit: Retrofit,
    private val productFetcher: EnrichedProductFetcher,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    sealed class Result {
        data class Success(val data: List<EnrichedProduct>) : Result()

        /** The service answered with an error. */
        data class Failed(val code: Int) : Result()

        /** No answer could be had. */
        data class Error(val throwable: Throwable) : Result()
    }

    private val api = retrofit.create(PurchaseHistoryALayerApi::class.java)
    private var nextPage = 1
    private val givenUpcs = mutableSetOf<String>()

    fun reset() {
        nextPage = 1
        givenUpcs.clear()
    }

    suspend fun getRecentItems(pageSize: Int): Result = withContext(dispatcher) {
        try {
            val response = api.getPurchaseHistory(nextPage, pageSize).execute()
            val page = response.body()
            if (!response.isSuccessful || page == null) return@withContext Result.Failed(response.code())
            val upcs = page.data.sortedByDescending { it.createdDateTime }
                .flatMap { it.lineItems }.map { it.upc }.distinct().filter { it !in givenUpcs }
            val products = productFetcher.getProductsForUpcs(taltelinBanner.bannerKey, upcs)
            nextPage++
            givenUpcs.addAll(upcs)
            Result.Success(products)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
