/*
 * Shared string constants: prescription status codes, a default refill message, family member
 * titles and phone notification preference values. These are fixed English strings, not localized
 * resources.
 */
package com.taltelin.mobile.pharmacy.core.util

object PharmacyConstants {
    const val EPRN_STATUS_READY_FOR_PICKUP = "READY_FOR_PICKUP"
    const val EPRN_STATUS_IN_PROGRESS = "IN_PROGRESS"
    const val EPRN_STATUS_NEVER_FILLED_WITH_CALL_TO_PRESCRIBER = "NEVER_FILLED_WITH_CALL_TO_PRESCRIBER"
    const val EPRN_STATUS_NEVER_FILLED = "NEVER_FILLED"
    const val DEFAULT_SUCCESS_MESSAGE = "This prescription is available for refill."

    // Family member titles
    const val PET_TRANSLATED = "Pet"
    const val ADULT_TITLE = "Adult"
    const val CHILD_TITLE = "Child"

    // Phone notification preference values
    const val NO_PHONE_NOTIFICATION_VALUE = "noPhoneNotifications"
    /**
     * Together with NO_PHONE_NOTIFICATION_VALUE, these three values each name a channel (voice or
     * text) and a target phone (home or mobile).
     */
    const val HOME_VOICE_NOTIFICATION_VALUE = "voiceToHomeNotifications"
    const val MOBILE_TEXT_NOTIFICATION_VALUE = "textToMobileNotifications"
    const val MOBILE_VOICE_NOTIFICATION_VALUE = "voiceToMobileNotifications"
}
