/*
 * Binds the payments API interfaces to their implementations for Dagger and includes the fragment
 * module, which in turn includes the view-model module. Each binding lets callers inject the
 * interface type while Dagger supplies the matching implementation.
 */
package com.taltelin.mobile.payments.wiring

import com.taltelin.mobile.payments.PaymentFragmentProvider
import com.taltelin.mobile.payments.PaymentTypeBundle
import com.taltelin.mobile.payments.PaymentsEntryPoint
import com.taltelin.mobile.payments.impl.PaymentFragmentProviderImpl
import com.taltelin.mobile.payments.impl.PaymentTypeBundleImpl
import com.taltelin.mobile.payments.impl.PaymentsEntryPointImpl

import dagger.Binds
import dagger.Module

/**
 * Lists all the payment classes that are exposed using Dagger
 */
@Module(includes = [PaymentsFragmentModule::class])
internal interface PaymentsFeatureModule {
    /**
     * A request for PaymentsEntryPoint is served by the PaymentsEntryPointImpl instance, with no
     * extra provider code.
     */
    @Binds
    public fun bindsEntryPoint(
        paymentsEntryPoint: PaymentsEntryPointImpl
    ): PaymentsEntryPoint

    @Binds
    public fun bindsPaymentFragmentProvider(
        paymentFragmentProviderImpl: PaymentFragmentProviderImpl
    ): PaymentFragmentProvider

    @Binds
    public fun bindsPaymentTypeBundle(
        paymentTypeBundleImpl: PaymentTypeBundleImpl
    ): PaymentTypeBundle
}
