package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import javax.inject.Inject

/**
 * Factory providing [ConfigurationManagerVisibilityPolicy] objects.
 */
class ConfigurationManagerVisibilityPolicyFactory @Inject constructor(
    private val configurationManager: ConfigurationManager
) {

    /**
     * Provides an instance of [ConfigurationManagerVisibilityPolicy] delegating the visibility of the menu item to the
     * provided [configuration].
     * @param configuration The [BaseConfiguration] representing the visibility of the menu item.
     */
    fun get(configuration: BaseConfiguration<*>) =
        ConfigurationManagerVisibilityPolicy(configurationManager, configuration)
}
