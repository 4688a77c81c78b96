package com.taltelin.mobile.configuration

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.FeatureSet
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Registers the permanent feature toggles of [FeatureSet] with the configuration manager.
 */
@Module
object PermanentTogglesModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> =
        FeatureSet.FeatureToggle.values().map { it.configuration }.toHashSet()
}
