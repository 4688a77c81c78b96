/*
 * Creates the two purchase-history Retrofit API interfaces and binds PurchaseHistoryProvider to
 * PurchaseHistoryProviderImpl. The included network and mapper modules supply the rest of what the
 * provider implementation's constructor may need. The two APIs are built from different Retrofit
 * instances, selected by qualifier.
 */
package com.taltelin.mobile.purchasehistory.wiring

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider
import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerApi
import com.taltelin.mobile.purchasehistory.network.msl.MyPurchasesApi
import com.taltelin.mobile.purchasehistory.orderahead.wiring.OrderAheadDataMapperModule
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderDataMapperModule
import com.taltelin.mobile.purchasehistory.provider.PurchaseHistoryProviderImpl
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsNetworkModule
import com.taltelin.mobile.storeordering.wiring.StoreOrderingNetworkModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(
    includes = [
        PurchaseDetailsNetworkModule::class,
        PendingOrderDataMapperModule::class,
        OrderAheadDataMapperModule::class,
        StoreOrderingNetworkModule::class,
    ]
)
interface PurchaseHistoryProviderModule {

    companion object {

        @Provides
        fun provideMyPurchasesApi(retrofit: Retrofit): MyPurchasesApi {
            return retrofit.create(MyPurchasesApi::class.java)
        }

        @Provides
        fun providePurchaseHistorySearchApi(@MoshiRetrofit retrofit: Retrofit): PurchaseHistoryALayerApi {
            return retrofit.create(PurchaseHistoryALayerApi::class.java)
        }
    }

    /**
     * This binding adds no scope of its own.
     */
    @Binds
    fun bindPurchaseHistoryProvider(provider: PurchaseHistoryProviderImpl): PurchaseHistoryProvider
}
