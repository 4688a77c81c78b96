package com.taltelin.mobile.coupon.onboarding.view.push

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import dagger.Reusable
import javax.inject.Inject

/**
 * Decides when to offer the push-notification opt-in after a coupon is loaded to the card.
 */
@Reusable
class PushNotificationsOnboardingHelper @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val configurationManager: ConfigurationManager,
    private val customerProfileRepository: CustomerProfileRepository
)
