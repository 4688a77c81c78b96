/*
 * Supplies CancelOrderApi by asking the injected Retrofit to build an implementation of that
 * interface.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder.CancelOrderApi
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create

/**
 * Dagger module that provides cancel order call API
 */
@dagger.Module
internal object CancelOrderNetworkModule {

    /**
     * The method has no scope, so each injection calls create again and gets a new proxy object.
     */
    @Provides
    fun provideCancelOrderApi(
        retrofit: Retrofit
    ) = retrofit.create<CancelOrderApi>()
}
