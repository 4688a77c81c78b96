/*
 * Turns a membership enrollment into an analytics event: the name defaults to a fixed constant,
 * and bundle() pairs the caller's value with a fixed USD currency under the companion's keys.
 */
package com.taltelin.mobile.membership.analytics

import android.os.Bundle
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario

/**
 * FireBase membership enrollment event
 */
data class MembershipEnrollmentEvent(
    override val eventName: String = MembershipEnrollmentEventName,
    val value: Double
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle {
        return Bundle().apply {
            // Currency is fixed here rather than passed in, so every bundle labels value as USD.
            putString(MembershipEnrollmentEventCurrency, MembershipEnrollmentEventUSD)
            putDouble(MembershipEnrollmentEventValue, value)
        }
    }

    companion object {
        const val MembershipEnrollmentEventName = "ecomm_boost_enrollment_v2"
        const val MembershipEnrollmentEventCurrency = "currency"
        const val MembershipEnrollmentEventValue = "value"
        const val MembershipEnrollmentEventUSD = "USD"
    }
}
