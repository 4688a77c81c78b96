/*
 * Turns Retrofit instances into checkout API clients for Dagger injection, with each provider
 * calling Retrofit.create on an interface class. Only the payment API uses the Retrofit bound
 * under the PaymentRetrofit qualifier, while the others share the unqualified binding.
 */
package com.taltelin.mobile.checkout.service.wiring

import com.taltelin.mobile.checkout.service.CheckoutApi
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.http.PaymentRetrofit
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides Dagger implementations for checkout apis
 *
 * @see CheckoutApi
 * @see CheckoutPaymentApi
 * @see QuotesAndPromisingApi
 */
@Module
class CheckoutApiModule {

    @Provides
    internal fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi =
        retrofit.create(CheckoutApi::class.java)

    /**
     * Dropping the qualifier would send payment calls through the unqualified Retrofit.
     */
    @Provides
    internal fun providePaymentCheckoutApi(
        @PaymentRetrofit retrofit: Retrofit
    ): CheckoutPaymentApi = retrofit.create(CheckoutPaymentApi::class.java)

    @Provides
    internal fun provideQuotesAndPromisingApi(
        retrofit: Retrofit
    ): QuotesAndPromisingApi = retrofit.create(QuotesAndPromisingApi::class.java)
}
