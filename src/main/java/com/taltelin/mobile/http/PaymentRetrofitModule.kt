package com.taltelin.mobile.http

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The payment services' Retrofit ([PaymentRetrofit]): the payment calls go to the same host as the
 * others, so it is the app's Retrofit.
 */
@Module
object PaymentRetrofitModule {
    @Provides
    @PaymentRetrofit
    fun providePaymentRetrofit(retrofit: Retrofit): Retrofit = retrofit
}
