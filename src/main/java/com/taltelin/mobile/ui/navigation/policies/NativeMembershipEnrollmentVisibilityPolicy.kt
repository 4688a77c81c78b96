/*
 * Decides whether the native membership enrollment link is shown, starting from a bootstrap
 * feature flag and letting a configuration force it off where store-based features are hidden.
 */
package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import javax.inject.Inject

class NativeMembershipEnrollmentVisibilityPolicy @Inject constructor(
    private val configuration: ConfigurationComponent,
    private val configurationManager: ConfigurationManager,
    private val lafSelectors: LAFSelectors
) : VisibilityPolicy {
    override val visible: Boolean
        get() {
            var showAppLink = configuration.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.NATIVE_MEMBERSHIP_ENROLLMENT
            )
            // The value comes from hideStoreBasedFeatures and is not checked against any banner
            // here.
            val isFloridaBanner = lafSelectors.hideStoreBasedFeatures()
            val shouldForceBDSwitchToggleOff =
                configurationManager.getConfiguration(NavigationConfigurations.BoostFloridaToggledOff).isEnabled()

            // All three must hold to override: flag on, store features hidden and the toggle-off
            // configuration enabled gives false; if any is false, the feature flag's value is
            // returned unchanged.
            if (shouldForceBDSwitchToggleOff && isFloridaBanner && showAppLink) {
                showAppLink = false
            }

            return showAppLink
        }
}
