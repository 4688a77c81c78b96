/*
 * Labels the membership screen parts that send analytics; value holds the label, which the first
 * four default to fixed text but let callers override.
 */
package com.taltelin.mobile.membership.analytics.model

/**
 * Components within the membership screen sending analytics
 */
sealed class MembershipComponentName(val value: String) {
    data class WelcomeToBoost(private val name: String = "welcome to boost") :
        MembershipComponentName(name)

    data class ConfirmEnrollment(private val name: String = "boost confirm enrollment") :
        MembershipComponentName(name)

    data class EnrollmentSuccess(private val name: String = "boost enrollment success") :
        MembershipComponentName(name)

    data class BoostCancelation(private val name: String = "boost cancelation") :
        MembershipComponentName(name)

    /**
     * BoostOption has no default, so every caller must supply its label.
     */
    data class BoostOption(private val name: String) :
        MembershipComponentName(name)
}
