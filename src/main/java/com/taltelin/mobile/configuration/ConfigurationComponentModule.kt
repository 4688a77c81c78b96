package com.taltelin.mobile.configuration

import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Binds the configuration component, the app's backend environment, and the set of providers that
 * the app start adds to the configuration manager (each provider's module adds itself).
 */
@Module
interface ConfigurationComponentModule {
    @Binds
    fun bindConfigurationComponent(component: DefaultConfigurationComponent): ConfigurationComponent

    @Binds
    fun bindConfigurationClient(component: ConfigurationComponent): ConfigurationClient

    @Binds
    fun bindApplicationEnvironment(resolver: EnvironmentResolver): ApplicationEnvironmentComponent

    @Multibinds
    fun configurationProviders(): Set<ConfigurationProvider>
}
