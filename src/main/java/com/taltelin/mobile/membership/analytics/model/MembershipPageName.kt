/*
 * Names the five membership screens as singleton objects and translates each into two analytics
 * page identifiers: the Membership entries of AnalyticsPageName and the matching AppPageName
 * values.
 */
package com.taltelin.mobile.membership.analytics.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Membership

sealed class MembershipPageName {

    object EnrollmentLanding : MembershipPageName()

    object EnrollmentConfirmation : MembershipPageName()

    object EnrollmentSuccess : MembershipPageName()

    object ManagementLanding: MembershipPageName()

    object MembershipCancelation: MembershipPageName()

    /**
     * Both getters use a when with no else branch, so adding a new page object makes the code fail
     * to compile until both mappings cover it.
     */
    val v0: AnalyticsPageName
        get() = when (this) {
            EnrollmentLanding -> Membership.MembershipEnrollment
            EnrollmentConfirmation -> Membership.MembershipConfirmEnrollment
            EnrollmentSuccess -> Membership.MembershipEnrollmentSuccess
            ManagementLanding -> Membership.MembershipManagement
            MembershipCancelation -> Membership.MembershipCancelationPage
        }

    val v1: AppPageName
        get() = when (this) {
            EnrollmentLanding -> AppPageName.MembershipEnrollment
            EnrollmentConfirmation -> AppPageName.MembershipConfirmEnrollment
            EnrollmentSuccess -> AppPageName.MembershipEnrollmentSuccess
            ManagementLanding -> AppPageName.MembershipManagement
            // In the two mappings, the names differ only here: MembershipCancelationPage above,
            // MembershipCancelation here.
            MembershipCancelation -> AppPageName.MembershipCancelation
        }
}
