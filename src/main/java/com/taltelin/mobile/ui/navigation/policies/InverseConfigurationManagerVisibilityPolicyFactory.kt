package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import javax.inject.Inject

/**
 * Factory providing [InverseConfigurationManagerVisibilityPolicy] objects.
 *
 * Returns a boolean or string configuration based visibility policy. Enabling the given
 * configuration will result in the navigation item not being shown.
 */
class InverseConfigurationManagerVisibilityPolicyFactory @Inject constructor(
    private val configurationManager: ConfigurationManager
) {

    /**
     * Get a boolean or string config controlled [InverseConfigurationManagerVisibilityPolicy].
     *
     * @param booleanConfiguration config which controls if the menu item should not be shown.
     * @param stringConfiguration config which controls if the menu item should not be shown,
     * used when no [booleanConfiguration] is given.
     */
    fun get(
        booleanConfiguration: BooleanConfiguration? = null,
        stringConfiguration: StringConfiguration? = null
    ) = InverseConfigurationManagerVisibilityPolicy(
        configurationManager = configurationManager,
        booleanConfiguration = booleanConfiguration,
        stringConfiguration = stringConfiguration
    )
}
