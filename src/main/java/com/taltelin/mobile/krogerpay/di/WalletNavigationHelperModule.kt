/*
 * Tells Dagger to satisfy WalletNavigationHelper requests with WalletNavigationHelperImpl, so that
 * class must itself be injectable.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.mobile.krogerpay.util.WalletNavigationHelperImpl
import com.taltelin.mobile.wallet.util.WalletNavigationHelper
import dagger.Binds
import dagger.Module

@Module
interface WalletNavigationHelperModule {
    @Binds
    fun bindsWalletNavigationHelper(impl: WalletNavigationHelperImpl): WalletNavigationHelper
}
