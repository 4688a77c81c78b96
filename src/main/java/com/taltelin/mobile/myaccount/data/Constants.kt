/*
 * Shared event names, preference and fragment keys, grid span counts and guideline fractions for
 * the my-account screens.
 */
package com.taltelin.mobile.myaccount.data

object Constants {
    const val LOG_OUT_EVENT_NAME = "Log_Out"
    const val MY_ACCOUNT = "MY_ACCOUNT"
    /**
     * Grid column counts: two on tablets, one on phones.
     */
    const val SPAN_COUNT_TABLET = 2
    const val SPAN_COUNT_PHONE = 1
    const val NEW_ACCOUNT_ON_BOARDING_PREF = "New Account OnBoarding Pref"
    /**
     * Guideline positions as fractions of the parent: a quarter and three quarters in.
     */
    const val leftGuidelineValue = 0.25f
    const val rightGuidelineValue = 0.75f
    const val MY_PROFILE_OTP_VERIFICATION_FRAGMENT_TAG = "ValidatePhoneNumberFragment"
}
