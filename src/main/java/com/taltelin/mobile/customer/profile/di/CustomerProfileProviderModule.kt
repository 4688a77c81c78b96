package com.taltelin.mobile.customer.profile.di

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Supplies the customer profile repository: one for the app, as it keeps the active profile.
 */
@Module
interface CustomerProfileProviderModule {
    @Binds
    @Singleton
    fun bindCustomerProfileRepository(repository: DefaultCustomerProfileRepository): CustomerProfileRepository
}
