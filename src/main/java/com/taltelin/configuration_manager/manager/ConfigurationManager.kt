package com.taltelin.configuration_manager.manager

import android.content.Context
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration_manager.configuration.ConfigData
import com.taltelin.configuration_manager.configuration.Configuration
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.configuration_manager.provider.ConfigurationProviderId
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the registered configurations and answers each one with, in this order: its override
 * (set in the configuration editor), the answer of the highest-priority provider that has one, or
 * its environment's value. A Development configuration is active only while the dev toggles are
 * enabled; otherwise it is disabled.
 */
@Singleton
class ConfigurationManager @Inject constructor(
    configurations: Set<@JvmSuppressWildcards BaseConfiguration<*>>,
    context: Context
) {
    /** Every registered configuration, by group then key. */
    val configurations: List<BaseConfiguration<*>> =
        configurations.sortedWith(compareBy({ it.group.name }, { it.key }))

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val providers = CopyOnWriteArrayList<ConfigurationProvider>()

    /** The providers, highest priority first. */
    val configurationProviders: List<ConfigurationProvider>
        get() = providers.sortedByDescending { it.providerId.priority }

    val areDevTogglesEnabled: Boolean
        get() = preferences.getBoolean(DEV_TOGGLES_KEY, false)

    /** Initializes [provider] and asks it from now on; a provider id can be added only once. */
    suspend fun addProvider(provider: ConfigurationProvider) {
        check(providers.none { it.providerId == provider.providerId }) {
            "${provider.providerId.id} was already added"
        }
        provider.initialize()
        providers.add(provider)
    }

    fun removeProvider(providerId: ConfigurationProviderId) {
        providers.removeAll { it.providerId == providerId }
    }

    fun enableDevToggles() = preferences.edit().putBoolean(DEV_TOGGLES_KEY, true).apply()

    fun disableDevToggles() = preferences.edit().putBoolean(DEV_TOGGLES_KEY, false).apply()

    fun <T> getConfiguration(configuration: BaseConfiguration<T>): Configuration<T> {
        val data = getOverride(configuration)
            ?: configurationProviders.firstNotNullOfOrNull { it.getConfigData(configuration) }
        if (data != null) {
            return Configuration(
                data.isEnabled,
                configuration.getValue(data.variant),
                data.variant,
                data.providerId
            )
        }
        val environment = configuration.environment
        val isActive = environment is ConfigurationEnvironment.Production || areDevTogglesEnabled
        val rawValue = environment.value.takeIf { isActive }
        return Configuration(
            isActive && environment.isEnabled,
            configuration.getValue(rawValue),
            rawValue,
            NO_PROVIDER_ID
        )
    }

    /** The override of [configuration], or null when it has none. */
    fun getOverride(configuration: BaseConfiguration<*>): ConfigData? {
        val key = configuration.key
        if (!preferences.contains(ENABLED_PREFIX + key)) return null
        return ConfigData(
            isEnabled = preferences.getBoolean(ENABLED_PREFIX + key, false),
            variant = preferences.getString(VALUE_PREFIX + key, null),
            providerId = OVERRIDE_PROVIDER_ID
        )
    }

    /** Makes [configuration] answer [isEnabled] and [rawValue] until the override is cleared. */
    fun setOverride(configuration: BaseConfiguration<*>, isEnabled: Boolean, rawValue: String?) {
        preferences.edit()
            .putBoolean(ENABLED_PREFIX + configuration.key, isEnabled)
            .putString(VALUE_PREFIX + configuration.key, rawValue)
            .apply()
    }

    fun clearOverride(configuration: BaseConfiguration<*>) {
        preferences.edit()
            .remove(ENABLED_PREFIX + configuration.key)
            .remove(VALUE_PREFIX + configuration.key)
            .apply()
    }

    fun clearAllOverrides() {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith(ENABLED_PREFIX) || it.startsWith(VALUE_PREFIX) }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        /** The answers that come from a configuration's environment. */
        val NO_PROVIDER_ID = ConfigurationProviderId("None", 0)
        val OVERRIDE_PROVIDER_ID = ConfigurationProviderId("Override", Int.MAX_VALUE)

        private const val PREFERENCES_NAME = "configuration_manager"
        private const val DEV_TOGGLES_KEY = "dev_toggles_enabled"
        private const val ENABLED_PREFIX = "override.enabled."
        private const val VALUE_PREFIX = "override.value."
    }
}
