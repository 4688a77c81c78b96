/*
 * Dagger module that binds CheckoutNavigationHelperImpl, which Dagger must itself be able to
 * construct, wherever CheckoutNavigationHelper is injected.
 */
package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.CheckoutNavigationHelperImpl
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper

import dagger.Binds
import dagger.Module

@Module
interface CheckoutNavigationHelperModule {

    @Binds
    fun bindsCheckoutNavigationHelper(impl: CheckoutNavigationHelperImpl): CheckoutNavigationHelper
}
