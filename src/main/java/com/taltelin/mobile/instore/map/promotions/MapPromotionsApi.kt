package com.taltelin.mobile.instore.map.promotions

import com.taltelin.mobile.instore.map.promotions.domain.InStoreMapPromotionsContracts

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public interface MapPromotionsApi {

    /**
     * The absolute URL overrides the Retrofit base URL; bannerUrl fills the host segment and
     * filter.env selects the environment.
     */
    @Headers("Authorization: Never-AuthorizationIgnore-Active-Modality: trueLogOutExclusion: true")
    @GET("https://www.{bannerUrl}.com/content/v2/objects/instoremappromos/1.0.0/instoremappromos.json")
    public suspend fun getMapPromotions(
        @Path("bannerUrl") bannerUrl: String,
        @Query("filter.env") env: String
    ): InStoreMapPromotionsContracts
}
