/*
 * Serves configuration values from stored preferences. When a configuration's key exists in
 * TaltelinPreferencesManager, the stored Boolean is wrapped in ConfigData tagged with this
 * provider's id. Otherwise the result is null.
 */
package com.taltelin.mobile.preferences

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.configuration.ConfigData
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.configuration_manager.provider.ConfigurationProviderId
import javax.inject.Inject

class TaltelinPreferencesBooleanProvider @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : ConfigurationProvider(providerId) {

    companion object {
        val providerId = ConfigurationProviderId("Preferences Configuration Provider", 998)
    }

    override var data: MutableMap<String, ConfigData> = mutableMapOf()

    /**
     * No setup is needed, because each lookup reads the preferences directly.
     */
    override suspend fun initialize() = Unit

    override fun getConfigData(baseConfiguration: BaseConfiguration<*>): ConfigData? {
        if (taltelinPreferencesManager.exists(baseConfiguration.key)) {
            // runCatching turns any exception from the read into null, the same result as a
            // missing key.
            return runCatching {
                ConfigData(
                    value = taltelinPreferencesManager.getBoolean(baseConfiguration.key, false),
                    providerId = providerId
                )
            }.getOrNull()
        }
        return null
    }
}
