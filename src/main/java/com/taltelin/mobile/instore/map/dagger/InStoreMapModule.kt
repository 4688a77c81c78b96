package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.instore.map.promotions.MapPromotionsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** The store map activity's own bindings: the map promotions content service. */
@Module
object InStoreMapModule {

    @Provides
    fun provideMapPromotionsApi(retrofit: Retrofit): MapPromotionsApi = retrofit.create(MapPromotionsApi::class.java)
}
