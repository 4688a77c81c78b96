/*
 * Looks a Toggle up in the injected ConfigurationManager and returns its Boolean configuration.
 */
package com.taltelin.mobile.toggle

import com.taltelin.configuration_manager.configuration.Configuration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import javax.inject.Inject

/**
 * Reads a [Toggle] through the configuration manager: `toggles[Toggle.PharmacyToggle].isEnabled`.
 */
class Toggles @Inject constructor(private val configurationManager: ConfigurationManager) {
    /**
     * Each call asks the manager again; nothing is cached here.
     */
    operator fun get(toggle: Toggle): Configuration<Boolean> =
        configurationManager.getConfiguration(toggle)
}
