/*
 * Contributes the two coupon A Layer toggles to the app-wide Dagger configuration set.
 */
package com.taltelin.mobile.coupon.config

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class CouponConfigurationsModule {
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> {
        return hashSetOf(
            GetCouponsALayerConversion,
            GetCashbackBalanceALayer
        )
    }
}
