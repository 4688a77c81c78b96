package com.taltelin.mobile.membership.enrollment.model

import com.taltelin.mobile.membership.network.model.memberships.Membership

/**
 * Each subtype names one screen or flow to launch. Objects need no input, and data classes carry
 * theirs. Because the class is sealed, a new subtype breaks compilation of every exhaustive when
 * over it until that subtype is handled.
 */
sealed class MembershipUI {
    /**
     * Represents launching the address fragment
     */
    object AddressFragment : MembershipUI()

    /**
     * Represents launching the address activity
     */
    object AddressActivity : MembershipUI()

    /**
     * Represents launching the authentication activity
     */
    object AuthenticationActivity : MembershipUI()

    /**
     * Represents launching the landing fragment
     */
    data class MembershipLandingFragment(val fromCancelationFlow: Boolean = false) : MembershipUI()

    /**
     * Represents launching the confirm enrollment fragment
     */
    object ConfirmEnrollmentFragment : MembershipUI()

    /**
     * Represents launching the success fragment
     */
    object SuccessFragment : MembershipUI()

    /**
     * Represents launching the membership web experience for the given url
     */
    data class MembershipWebExperience(val url: String) : MembershipUI()

    /**
     * Represents launching the cancelation flow for the given membership
     */
    data class MembershipCancelationFlow(val membershipToCancel: Membership) : MembershipUI()

    /**
     * Launch Play Store screen to upgrade a Google Play subscription
     */
    object PlayStoreUpgrade : MembershipUI()
}
