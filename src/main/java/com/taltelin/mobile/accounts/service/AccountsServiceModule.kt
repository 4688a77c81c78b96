/*
 * Gives Dagger the address API and the user API, both created from the same injected Retrofit, so
 * they share its base URL and client.
 */
package com.taltelin.mobile.accounts.service

import com.taltelin.mobile.user.service.UserApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the account services' APIs: addresses and phone verification.
 */
@Module
class AccountsServiceModule {
    @Provides
    fun provideAccountsApi(retrofit: Retrofit): AccountsApi = retrofit.create(AccountsApi::class.java)

    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
