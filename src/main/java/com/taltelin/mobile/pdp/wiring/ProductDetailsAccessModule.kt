package com.taltelin.mobile.pdp.wiring

import com.taltelin.mobile.pdp.ProductDetailsEntryPoint
import com.taltelin.mobile.pdp.ProductDetailsFragmentProvider
import dagger.Binds
import dagger.Module

/**
 * Dagger Module that holds bindings of class implementations of {@link ProductDetailsEntryPoint}
 * and {@link ProductDetailsFragmentProvider}.
 */
@Module
interface ProductDetailsAccessModule {

    /**
     * Callers depend only on the interfaces. Each Impl class needs an Inject constructor so Dagger
     * can create it for these bindings.
     */
    @Binds
    fun bindProductDetailsEntryPoint(
        productDetailsEntryPointImpl: ProductDetailsEntryPointImpl
    ): ProductDetailsEntryPoint

    @Binds
    fun bindProductDetailsFragmentProvider(
        productDetailsFragmentProviderImpl: ProductDetailsFragmentProviderImpl
    ): ProductDetailsFragmentProvider
}
