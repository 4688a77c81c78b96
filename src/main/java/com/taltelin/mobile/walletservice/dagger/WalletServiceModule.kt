/*
 * Provides WalletApi and CheckBalanceApi to Dagger, each built by retrofit.create from the
 * injected Retrofit. Neither method is scoped, so each injection creates a new instance.
 */
package com.taltelin.mobile.walletservice.dagger

import com.taltelin.mobile.walletservice.service.CheckBalanceApi
import com.taltelin.mobile.walletservice.service.WalletApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The wallet service's Retrofit APIs.
 */
@Module
object WalletServiceModule {
    @Provides
    fun provideWalletApi(retrofit: Retrofit): WalletApi = retrofit.create(WalletApi::class.java)

    @Provides
    fun provideCheckBalanceApi(retrofit: Retrofit): CheckBalanceApi = retrofit.create(CheckBalanceApi::class.java)
}
