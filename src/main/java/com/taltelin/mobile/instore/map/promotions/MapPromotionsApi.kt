package com.taltelin.mobile.instore.map.promotions

import com.taltelin.mobile.instore.map.promotions.domain.InStoreMapPromotionsContracts

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface MapPromotionsApi {

    /**
     * The banner's in-store map promotions content; bannerUrl names the banner and filter.env
     * selects the environment. The path is relative, so the environment setting points it at the
     * content service (it named a fixed banner host).
     */
    @Headers("Authorization: Never-Authorization", "Ignore-Active-Modality: true", "LogOutExclusion: true")
    @GET("content/v2/objects/instoremappromos/1.0.0/instoremappromos.json")
    public suspend fun getMapPromotions(
        @Query("banner") bannerUrl: String,
        @Query("filter.env") env: String
    ): InStoreMapPromotionsContracts
}
