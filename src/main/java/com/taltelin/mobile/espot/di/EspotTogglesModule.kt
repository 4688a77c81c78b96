/*
 * Defines the configuration group shared by the espot toggles and contributes those four toggles
 * to Dagger's multibound set of configurations.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Each of the four espot toggle objects passes this group to its constructor.
 */
val bananaStandConfigGroup = ConfigurationGroup("Banana Stand")

@Module
object EspotTogglesModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> =
        hashSetOf<BooleanConfiguration>(
            HomeScreenCouponCarouselEspot,
            SaleItemsCarouselEspot,
            EspotAnalyticsViewHolder,
            BuyItAgainCarouselEspot
        )
}
