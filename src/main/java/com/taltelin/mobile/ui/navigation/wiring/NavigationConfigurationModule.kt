/*
 * Contributes a fixed group of navigation configuration objects to a Dagger multibound set of
 * BaseConfiguration entries, so they sit alongside the configurations that other modules
 * contribute to the same set.
 */
package com.taltelin.mobile.ui.navigation.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Dagger module contributing the navigation [BaseConfiguration]s to the set of configurations.
 */
@Module
object NavigationConfigurationModule {

    /**
     * ElementsIntoSet adds each element of the returned set to the shared set, rather than adding
     * the returned set as a single element.
     */
    @ElementsIntoSet
    @Provides
    fun provideToggles(): Set<BaseConfiguration<*>> {
        // A hash set keeps no iteration order, so nothing should depend on the order listed here.
        return hashSetOf(
            NavigationConfigurations.AppFeedback,
            NavigationConfigurations.GoogleVoiceLink,
            NavigationConfigurations.FredMeyerMenuLink,
            NavigationConfigurations.FamilyOfStoresMoreMenu,
            NavigationConfigurations.ReceiptSurveyMenuLink,
            NavigationConfigurations.FloralMenuLink,
            NavigationConfigurations.CCPA,
            NavigationConfigurations.NutritionInsightsMenuItem,
            NavigationConfigurations.NewNutritionInsightsMenuItem,
            NavigationConfigurations.BoostFloridaToggledOff,
            NavigationConfigurations.BoostMoreMenuLink,
            NavigationConfigurations.MoneyServiceMenuLink,
            NavigationConfigurations.WirelessAirtimeMenuLink
        )
    }
}
