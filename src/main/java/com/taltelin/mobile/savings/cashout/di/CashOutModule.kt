/*
 * Dagger module in which Retrofit creates the cash-back redemption API; the provider is unscoped,
 * so each injection gets a new instance.
 */
package com.taltelin.mobile.savings.cashout.di

import com.taltelin.mobile.savings.cashout.api.alayer.api.CashbackRedemptionApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the cash-back redemption (cash out) API.
 */
@Module
class CashOutModule {
    @Provides
    fun provideCashbackApi(retrofit: Retrofit): CashbackRedemptionApi =
        retrofit.create(CashbackRedemptionApi::class.java)
}
