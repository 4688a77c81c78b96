/*
 * Hides a navigation item while its configuration is enabled, reading the boolean configuration
 * first and the string one only as a fallback.
 */
package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import javax.inject.Inject

class InverseConfigurationManagerVisibilityPolicy @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val booleanConfiguration: BooleanConfiguration?,
    private val stringConfiguration: StringConfiguration?
) : VisibilityPolicy {

    override val visible: Boolean
        get() = when {
            // Evaluated on each read; an enabled boolean configuration gives false even if the
            // string one is disabled.
            booleanConfiguration != null -> !configurationManager.getConfiguration(booleanConfiguration)
                .isEnabled()
            // Reached only when no boolean configuration is set; with neither set, the item stays
            // hidden.
            stringConfiguration != null -> !configurationManager.getConfiguration(stringConfiguration)
                .isEnabled()
            else -> false
        }
}
