/*
 * Builds the enterprise customer and customer profile Retrofit interfaces from the injected
 * Retrofit. Neither provider is scoped, so each injection calls create again.
 */
package com.taltelin.mobile.customerprofile.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the customer profile and preference services' APIs.
 */
@Module
class CustomerProfileModule {
    @Provides
    fun provideEnterpriseCustomerApi(retrofit: Retrofit): EnterpriseCustomerApi = retrofit.create(EnterpriseCustomerApi::class.java)

    @Provides
    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi = retrofit.create(CustomerProfileApi::class.java)
}
