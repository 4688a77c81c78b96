/*
 * Declares the ad service's two GET calls. One fetches a page's placements by source and target,
 * narrowed by an optional query, product codes, brands and taxonomies. The other fetches one AMP
 * asset by its id.
 */
package com.taltelin.mobile.monetization.impl.network

import com.taltelin.mobile.monetization.model.contracts.AmpToaContract
import com.taltelin.mobile.monetization.model.contracts.ContentPlacementContract
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ad service: the placements of a page's ads, and the AMP asset of each.
 */
interface ToaApi {
    /**
     * Retrofit leaves out null query values and sends each list entry as its own repeated
     * parameter.
     */
    @GET("ads/v1/placements")
    fun getAdPlacement(
        @Query("source") source: String,
        @Query("target") target: String,
        @Query("query") query: String?,
        @Query("gtin13") gtin13: List<String>?,
        @Query("brand") brand: List<String>?,
        @Query("taxonomy") taxonomies: List<String>?
    ): Call<ContentPlacementContract>

    @GET("amp/v1/assets/{assetId}")
    fun getToa(@Path("assetId") assetId: String): Call<AmpToaContract>
}
