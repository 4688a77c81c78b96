package com.taltelin.configuration_manager.provider

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.configuration.ConfigData

/**
 * A source of configuration values (an experiment service, stored preferences, tests...). The
 * configuration manager asks its providers in priority order and takes the first answer.
 */
abstract class ConfigurationProvider(val providerId: ConfigurationProviderId) {

    /** The values this provider holds, by configuration key. */
    abstract val data: Map<String, ConfigData>

    /** Loads the provider's values; called when the provider is added to the manager. */
    abstract suspend fun initialize()

    /** This provider's value for [baseConfiguration], or null when it has none. */
    abstract fun getConfigData(baseConfiguration: BaseConfiguration<*>): ConfigData?
}
