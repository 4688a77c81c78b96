package com.taltelin.mobile.accounts.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the account services' API.
 */
@Module
class AccountsServiceModule {
    @Provides
    fun provideAccountsApi(retrofit: Retrofit): AccountsApi = retrofit.create(AccountsApi::class.java)
}
