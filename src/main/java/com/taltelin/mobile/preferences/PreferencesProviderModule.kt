package com.taltelin.mobile.preferences

import com.taltelin.configuration_manager.provider.ConfigurationProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Adds the stored preferences to the configuration manager's providers: the configurations whose
 * value is a TaltelinPreferencesManager flag (HasShoppingHistory, the onboarding modals' seen and
 * due flags) answer what is stored under their key.
 */
@Module
interface PreferencesProviderModule {

    @Binds
    @IntoSet
    fun bindPreferencesProvider(provider: TaltelinPreferencesBooleanProvider): ConfigurationProvider
}
