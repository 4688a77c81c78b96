package com.taltelin.mobile.onboarding.impl.nuro

import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.onboarding.OnboardingFeature
import com.taltelin.mobile.onboarding.OnboardingLauncher
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Implementation of Nuro onboarding feature
 */
class NuroOnboardingFeature @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val lafSelectors: LAFSelectors
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.MEDIUM

    /**
     * Enables modal building only on authenticated users if nuro is enabled on store
     * and if user hasn't dismissed this modal
     */
    override fun isEnabled(): Boolean {
        // The authentication check runs first, so unauthenticated users skip the configuration and
        // store lookups.
        return userManagerComponent.isAuthenticated &&
            !configurationManager.getConfiguration(OnboardingConfigurations.HasDismissedNuro)
                .isEnabled() && nuroIsOnAndStoreIsEnrolled()
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        // The tag identifies this fragment once it is launched.
        OnboardingLauncher.launchOnboardingFragment(
            activity,
            NuroDeliveryModalDialogFragment.newInstance(),
            NuroDeliveryModalDialogFragment.FRAGMENT_TAG
        )
    }

    /**
     * Checks whether the current store is listed in the Nuro delivery configuration
     */
    private fun nuroIsOnAndStoreIsEnrolled(): Boolean {
        val storeId = lafSelectors.storeId().toString()
        // A missing configuration value becomes an empty string, so a non-empty store id never
        // matches.
        val nuroStoresList = configurationManager.getConfiguration(OnboardingConfigurations.NuroDelivery).value as String? ?: ""
        // The store id must appear in the configuration text as a whole entry, not as part of a
        // longer store id.
        return Regex("(?<![A-Za-z0-9])" + Regex.escape(storeId) + "(?![A-Za-z0-9])").containsMatchIn(nuroStoresList)
    }
}
