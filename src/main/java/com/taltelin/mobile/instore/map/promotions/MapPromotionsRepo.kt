/*
 * Loads the banner's in-store map promotions and pairs each one with its product details,
 * reporting progress as a flow. Collecting the flow emits FetchingData, fetches the promotion
 * content for the banner key and app environment, gathers every promotion's UPCs into one product
 * lookup, then emits Success with one InStoreMapPromotion per raw promotion. Any exception thrown
 * upstream becomes a Failure carrying the error message, and the work runs on the injected IO
 * dispatcher.
 */
package com.taltelin.mobile.instore.map.promotions

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.instore.map.promotions.domain.InStoreMapPromotion
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

public class MapPromotionsRepo @Inject constructor(
    private val mapPromosApi: MapPromotionsApi,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val banner: TaltelinBanner,
    private val environment: ApplicationEnvironmentComponent,
    private val productFetcher: EnrichedProductFetcher
) {

    public sealed class MapPromotionsResults {
        public object FetchingData : MapPromotionsResults()
        public data class Success(public val promos: List<InStoreMapPromotion>) :
            MapPromotionsResults()

        public data class Failure(public val reason: String) : MapPromotionsResults()
    }

    public suspend fun getMapPromotions(): Flow<MapPromotionsResults> {
        return flow {
            emit(MapPromotionsResults.FetchingData)

            val rawPromos = mapPromosApi.getMapPromotions(
                banner.bannerKey,
                environment.getAmpApplicationEnv()
            ).promotionData.promos

            // fetch all the products
            val bannerKey = banner.bannerKey
            // UPCs are collected from every promotion in order with no de-duplication, so a UPC
            // shared by two promotions appears twice.
            val upcs = ArrayList<String>()
            rawPromos.forEach { promo ->
                upcs.addAll(promo.upcs)
            }
            val products = productFetcher.getProductsForUpcs(bannerKey, upcs, forceRefresh = true)
            // If two fetched products share a UPC, toMap keeps the later one; each promotion then
            // keeps only its UPCs that have a fetched product.
            val productMap = products.map { product -> product.upc to InStoreProduct(
                CartProduct(product)) }.toMap()

            // group products with their promos
            val promos = rawPromos.map { rawPromo ->
                val associatedProducts = rawPromo.upcs.mapNotNull { productMap[it] }
                InStoreMapPromotion.fromContract(rawPromo, associatedProducts)
            }

            // This is reached only if every step succeeds; a thrown error skips it, and catch
            // emits Failure with an empty reason when the message is null.
            emit(MapPromotionsResults.Success(promos))
        }.catch { error ->
            emit(MapPromotionsResults.Failure(error.message ?: ""))
        }.flowOn(dispatcher)
    }
}
