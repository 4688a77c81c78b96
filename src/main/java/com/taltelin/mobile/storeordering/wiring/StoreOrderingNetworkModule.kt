package com.taltelin.mobile.storeordering.wiring

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.storeordering.network.service.OrderAheadService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** Supplies the order-ahead service's API (its orders are Moshi models). */
@Module
class StoreOrderingNetworkModule {
    @Provides
    fun provideOrderAheadService(@MoshiRetrofit retrofit: Retrofit): OrderAheadService =
        retrofit.create(OrderAheadService::class.java)
}
