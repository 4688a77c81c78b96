/*
 * Makes a navigation item's visibility follow the enabled state of one injected configuration.
 */
package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import javax.inject.Inject

class ConfigurationManagerVisibilityPolicy @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val configuration: BaseConfiguration<*>
) : VisibilityPolicy {

    /**
     * Re-read from the ConfigurationManager on every access, so a changed configuration takes
     * effect without building a new policy.
     */
    override val visible: Boolean
        get() = configurationManager
            .getConfiguration(configuration)
            .isEnabled()

}
