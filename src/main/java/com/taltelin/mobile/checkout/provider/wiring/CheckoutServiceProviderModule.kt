package com.taltelin.mobile.checkout.provider.wiring

import com.taltelin.mobile.checkout.provider.CheckoutService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Module to expose the [CheckoutService] to the dependency graph
 */

@Module
object CheckoutServiceProviderModule {
    /**
     * Unscoped, so each injection gets a new Retrofit-built CheckoutService proxy.
     */
    @Provides
    fun provide(retrofit: Retrofit): CheckoutService = retrofit.create(CheckoutService::class.java)
}
