/*
 * Adds both nutrition insights configuration objects to Dagger's multibound Set of
 * BaseConfiguration, next to entries that other modules contribute.
 */
package com.taltelin.mobile.optup.di

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.optup.configuration.toggle.NutritionInsightsToggle
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object NutritionInsightsToggleModule {
    @Provides
    @ElementsIntoSet
    fun provideShareFeedbackToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        NutritionInsightsToggle.Base64NutritionInsightShareFeedbackToggle,
        NutritionInsightsToggle.EnableMNIOrderDetails
    )
}
