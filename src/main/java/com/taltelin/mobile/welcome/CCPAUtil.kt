/*
 * Decides whether the privacy disclosure modal should appear: only when the remote configuration
 * enables it and the user has not agreed. The companion's key names the stored agreement flag.
 */
package com.taltelin.mobile.welcome

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import javax.inject.Inject

/**
 *  CCPAUtil Class used to check if Disclosure modal from California Consumer Privacy Act should be displayed
 *
 */
class CCPAUtil @Inject constructor(
    val configurationManager: ConfigurationManager,
    val preferencesManager: TaltelinPreferencesManager
    ) {
        fun shouldCCPABeDisplayed(): Boolean {
            val configurationEnabledResult = configurationManager.getConfiguration(NavigationConfigurations.CCPA).isEnabled
            // A missing preference defaults to false, so the modal keeps showing until the flag is
            // saved as true.
            val userHasNotAgreed = !preferencesManager.getBoolean(USER_AGREED_PROMINENT_DISCLOSURE, false)
            return configurationEnabledResult && userHasNotAgreed
        }

    companion object {
        const val USER_AGREED_PROMINENT_DISCLOSURE = "USER_AGREED_PROMINENT_DISCLOSURE"
    }
}
