package com.taltelin.mobile.automationprovider

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.configuration.ConfigData
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.configuration_manager.provider.ConfigurationProviderId

/**
 * Custom [ConfigurationProvider] class.
 *
 * Used to manage Configuration values for automated testing.
 * Unlike other [ConfigurationProvider]s, the data is passed to this provider through
 * [setAutomationData].  This is to ensure tests can be run with different configuration data values.
 *
 * See [AbstractConfigurationManagerTestUtil] for example usage.
 */
class AutomationConfigurationProvider : ConfigurationProvider(PROVIDER_ID) {

    override var data: MutableMap<String, ConfigData> = mutableMapOf()

    override suspend fun initialize() {
        // No implementation required as the data actually get initialized via the `setAutomationData` function.
    }

    override fun getConfigData(baseConfiguration: BaseConfiguration<*>): ConfigData? {
        // Returns null for any key not passed to setAutomationData, which covers every key after
        // reset.
        return data[baseConfiguration.key]
    }

    /**
     * This allows automation tests to provide configurations on a [AutomationConfiguration]
     * basis.  Replaces the provider's data with one [ConfigData] per configuration key,
     * tagged with this provider's [ConfigurationProviderId].
     *
     * @param automationData
     */
    fun setAutomationData(automationData: List<AutomationConfiguration>) {
        // When two entries share a configuration key, associate keeps the last one. An empty list
        // leaves an empty map. The whole map is replaced rather than mutated.
        this.data = automationData.associate {
            it.configuration.key to ConfigData(it.isEnabled, it.rawValue, providerId)
        }.toMutableMap()
    }

    companion object {
        val PROVIDER_ID: ConfigurationProviderId = ConfigurationProviderId("Automation Provider", PRIORITY)

        private const val PRIORITY: Int = 50_000_000
    }
}
