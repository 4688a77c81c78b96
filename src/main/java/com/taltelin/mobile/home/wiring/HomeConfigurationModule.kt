/*
 * Contributes the seven HomeConfigurations entries to the Dagger multibound set of
 * BaseConfiguration, alongside entries that other modules add.
 */
package com.taltelin.mobile.home.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.home.HomeConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object HomeConfigurationModule {
    /**
     * ElementsIntoSet adds each element separately, and JvmSuppressWildcards keeps the Set type
     * matching the multibinding key.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): @JvmSuppressWildcards Set<BaseConfiguration<*>> = hashSetOf(
        HomeConfigurations.ShipToHomeCarousel,
        HomeConfigurations.TopSellersCarousel,
        HomeConfigurations.PushNotificationEnrollHomeCard,
        HomeConfigurations.PushNotifications,
        HomeConfigurations.ModalityTwoEnabled,
        HomeConfigurations.HideSaleItems,
        HomeConfigurations.HTWebBasedWeeklyCircular
    )
}
