/*
 * Supplies Custom Tab launches with a URL read from the configuration manager, and clears stored
 * membership preferences each time that URL is built.
 */
package com.taltelin.mobile.membership.status.metadata

import android.content.Context
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.configurations.ExternalConfigurationManagerLink
import com.taltelin.mobile.ui.navigation.strategies.CustomTabLaunchStrategy
import javax.inject.Inject

internal class ConfigurationMembershipCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val configurationManager: ConfigurationManager,
    private val membershipStatusRepository: MembershipStatusRepository,
) : CustomTabLaunchStrategy(context) {
    /**
     * Only ExternalConfigurationManagerLink items are accepted here; any other NavItem makes the
     * cast throw.
     */
    override fun buildUrl(it: NavItem): String {
        membershipStatusRepository.clearPreferences()
        // A missing configuration value gives an empty string instead of null.
        return configurationManager.getConfiguration(
            (it as ExternalConfigurationManagerLink).stringConfiguration
        ).value.orEmpty()
    }
}
