/*
 * Decides whether the two-factor modal should appear during onboarding, and shows it. isEnabled
 * combines a stored seen flag, a bootstrap feature switch, the pay user and the active profile's
 * phone verification, and a forced configuration overrides them all. launchOnboarding shows
 * TwoFactorModalDialogFragment, marked as launched from home, in the given activity. The feature
 * reports HIGH priority to whatever orders onboarding features.
 */
package com.taltelin.mobile.onboarding

import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.krogerpay.ui.twofactor.TwoFactorModalDialogFragment
import com.taltelin.mobile.krogerpay.ui.twofactor.TwoFactorModalDialogFragment.Companion.LaunchedFrom
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

class TwoFactorOnboardingFeature @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val configurationClient: ConfigurationClient,
    private val configurationManager: ConfigurationManager,
    private val taltelinPayUser: TaltelinPayUser,
    private val customerProfileRepository: CustomerProfileRepository
) : OnboardingFeature {
    override fun isEnabled(): Boolean {
        // Defaults to false, so a user with no stored flag counts as not having seen the modal.
        val hasSeenTwoFactorModal = preferencesManager.getBoolean("HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY", false)
        val isBootStrapEnabled = configurationClient.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY
        )
        // A missing active profile counts as unverified, which keeps the modal eligible.
        val hasMobileVerified = customerProfileRepository.activeProfile?.isMobilePhoneVerified ?: false
        // && binds tighter than ||, so this reads as force OR all four checks. Example: force off,
        // modal unseen, bootstrap on, existing pay user, phone unverified gives true. Any single
        // failing check gives false.
        return configurationManager.getConfiguration(OnboardingConfigurations.ForceTwoFactorOnboarding).isEnabled() ||
            !hasSeenTwoFactorModal &&
            isBootStrapEnabled &&
            !taltelinPayUser.isNewUser() &&
            !hasMobileVerified
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        TwoFactorModalDialogFragment(LaunchedFrom.HOME).showIn(activity)
    }

    override val priority: OnboardingPriority = OnboardingPriority.HIGH
}
