/*
 * Dagger module in which Retrofit creates the cash-back balance API; being unscoped, it creates a
 * new instance per injection.
 */
package com.taltelin.mobile.savings.balance.di

import com.taltelin.mobile.savings.balance.api.model.alayer.CashbackBalanceApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the cash-back balance API.
 */
@Module
class SavingsBalanceModule {
    @Provides
    fun provideCashbackBalanceApi(retrofit: Retrofit): CashbackBalanceApi =
        retrofit.create(CashbackBalanceApi::class.java)
}
