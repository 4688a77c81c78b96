package com.taltelin.mobile.ui.navigation.strategies

import android.content.Context
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.configurations.ExternalConfigurationManagerLink
import dagger.Reusable
import javax.inject.Inject

/**
 * Handles building the [NavItem][com.taltelin.mobile.ui.navigation.NavItem] url for [CustomTabLaunchStrategy]
 * based on [com.taltelin.mobile.ui.navigation.configurations.ExternalConfigurationManagerLink].
 */
@Reusable
class ConfigurationManagerCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val configurationManager: ConfigurationManager
) : CustomTabLaunchStrategy(context) {
    /**
     * Builds an external url from the configuration value of the link, or an empty string when it has none.
     */
    override fun buildUrl(it: NavItem): String {
        // Only ExternalConfigurationManagerLink items may use this strategy; any other NavItem
        // throws ClassCastException at this cast.
        val externalLink = it as ExternalConfigurationManagerLink
        // A configuration whose value is null gives an empty url rather than null.
        return configurationManager.getConfiguration(externalLink.stringConfiguration).value ?: ""
    }
}
