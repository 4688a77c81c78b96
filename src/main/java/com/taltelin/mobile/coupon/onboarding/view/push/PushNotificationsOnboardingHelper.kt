package com.taltelin.mobile.coupon.onboarding.view.push

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import dagger.Reusable
import javax.inject.Inject

/**
 * Decides when to offer the push-notification opt-in after a coupon is loaded to the card: until
 * the shopper turns notifications on, or has said "Not Now" and then "Never".
 */
@Reusable
class PushNotificationsOnboardingHelper @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val configurationManager: ConfigurationManager,
    private val customerProfileRepository: CustomerProfileRepository
) {
    /** Whether the opt-in is offered after the next coupon the shopper loads. */
    fun shouldShowPushOnboarding(): Boolean =
        !taltelinPreferencesManager.getBoolean(KEY_TURNED_ON) && declines() < MAX_DECLINES

    /** Whether the shopper said "Not Now" before: the second answer is "Never". */
    fun hasDeclinedBefore(): Boolean = declines() > 0

    /** Notes a "Not Now" (or "Never") answer. */
    fun recordNotNowOrNever() = taltelinPreferencesManager.setInteger(KEY_DECLINES, declines() + 1)

    /** Notes that the shopper turned notifications on. */
    fun recordTurnedOn() = taltelinPreferencesManager.setBoolean(KEY_TURNED_ON, true)

    private fun declines() = taltelinPreferencesManager.getInteger(KEY_DECLINES)

    private companion object {
        const val KEY_DECLINES = "push_onboarding_declines"
        const val KEY_TURNED_ON = "push_onboarding_turned_on"
        const val MAX_DECLINES = 2
    }
}
