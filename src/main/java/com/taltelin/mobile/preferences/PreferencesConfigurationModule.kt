/*
 * Contributes the preference toggles to Dagger's multibound set of configurations.
 */
package com.taltelin.mobile.preferences

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object PreferencesConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        // ElementsIntoSet adds each element here, not the set itself.
        return hashSetOf(
            PreferenceConfigurations.HasShoppingHistory
        )
    }
}
