/*
 * Retrofit declarations for two weekly-ad sources. Circulars and their items are addressed by
 * banner, division and store on the base host, and flyer product lists come from an external
 * publication API. Store calls unwrap through small Gson wrappers, while flyer calls return a raw
 * JsonArray for the caller to parse.
 */
package com.taltelin.mobile.network.circulars.service

import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface WeeklyAdsApi {

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host root,
     * dropping any path the base URL carries.
     */
    @GET("/mobileweeklyad/circulars/{banner}/{division}/{store}")
    @Headers("Authorization: No-Authorization",
             "X-ApplicationAuthorizationToken: Circular")
    fun getWeeklyAdsForStore(
        @Path("banner") banner: String,
        @Path("division") division: String,
        @Path("store") store: String
    ): Call<WeeklyAdsWrapper>

    @GET("/mobileweeklyad/circulars/{banner}/{division}/{store}/circular/{adId}")
    @Headers("Authorization: No-Authorization",
             "X-ApplicationAuthorizationToken: Circular")
    fun getWeeklyAdItems(
        @Path("banner") banner: String,
        @Path("division") division: String,
        @Path("store") store: String,
        @Path("adId") adId: Long
    ): Call<WeeklyAdItemsWrapper>

    /**
     * An absolute URL bypasses the base URL, and no fixed headers are attached here. The access
     * token travels as a query parameter.
     */
    @GET("https://api.fenrolor.com/flyerkit/v3.0/publication/{flyerId}/products")
    fun getWeeklyAdFlyer(
        @Path("flyerId") flyerId: Int,
        @Query("access_token") access_token: String,
        @Query("display_type") display_type: String
    ): Call<JsonArray>

    /**
     * Same request as getWeeklyAdFlyer except for the v4.0 path segment.
     */
    @GET("https://api.fenrolor.com/flyerkit/v4.0/publication/{flyerId}/products")
    fun getWeeklyAdFlyerV2(
        @Path("flyerId") flyerId: Int,
        @Query("access_token") access_token: String,
        @Query("display_type") display_type: String
    ): Call<JsonArray>

    /**
     * Gson fills circularList from the CircularList key. If that key is missing, Gson can leave
     * the field null despite its non-null type.
     */
    class WeeklyAdsWrapper(
        @Expose
        @SerializedName("CircularList")
        val circularList: List<WeeklyAd>
    )

    class WeeklyAdItemsWrapper(
        @Expose
        @SerializedName("CircularItemList")
        val circularItemList: List<WeeklyAdItem>
    )
}
