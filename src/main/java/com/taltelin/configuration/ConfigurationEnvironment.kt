package com.taltelin.configuration

/**
 * The environment in which a configuration is active, with the value it has there when no
 * provider and no override gives one.
 */
sealed class ConfigurationEnvironment(val isEnabled: Boolean, val value: String?) {

    /** Active in every build: enabled unless a provider or an override says otherwise. */
    object Production : ConfigurationEnvironment(true, null) {
        override fun toString() = "Production"
    }

    /** Active only while the dev toggles are enabled, then enabled as [default] says. */
    class Development(default: Boolean = true, value: String? = null) :
        ConfigurationEnvironment(default, value) {
        override fun toString() = "Development"
    }
}
