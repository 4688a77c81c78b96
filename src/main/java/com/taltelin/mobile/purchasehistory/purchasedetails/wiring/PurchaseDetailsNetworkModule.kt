/*
 * Dagger wiring for order details. It binds PurchaseDetailsInteractor wherever a
 * PurchaseDetailsProvider is needed, and it creates the two Retrofit API interfaces. Each API
 * comes from a different Retrofit binding: the plain one and the one qualified by @MoshiRetrofit.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.PurchaseDetailsInteractor
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsALayerApi
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** The order details APIs, and the details provider that reads orders and receipts through them. */
@Module
internal interface PurchaseDetailsNetworkModule {

    @Binds
    fun bindPurchaseDetailsProvider(interactor: PurchaseDetailsInteractor): PurchaseDetailsProvider

    companion object {
        @Provides
        fun providePurchaseDetailsApi(retrofit: Retrofit): PurchaseDetailsApi =
            retrofit.create(PurchaseDetailsApi::class.java)

        @Provides
        fun providesReceiptsApi(@MoshiRetrofit retrofit: Retrofit): PurchaseDetailsALayerApi =
            retrofit.create(PurchaseDetailsALayerApi::class.java)
    }
}
