package com.taltelin.mobile.customer.profile.di

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import dagger.Binds
import dagger.Module

/**
 * Supplies the customer profile repository.
 */
@Module
interface CustomerProfileProviderModule {
    @Binds
    fun bindCustomerProfileRepository(repository: DefaultCustomerProfileRepository): CustomerProfileRepository
}
