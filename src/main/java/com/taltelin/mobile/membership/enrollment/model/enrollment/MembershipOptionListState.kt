package com.taltelin.mobile.membership.enrollment.model.enrollment

import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentStringName
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentsProvider
import com.taltelin.mobile.membership.enrollment.model.content.MembershipViewContentsProviderImpl
import com.taltelin.mobile.membership.network.model.memberships.Membership

/**
 * Represents state of list of membership subscription options.
 */
sealed class MembershipOptionListState {

    /**
     * Undefined state.
     */
    object Undefined : MembershipOptionListState()

    /**
     * Loading state.
     */
    object Loading : MembershipOptionListState()

    /**
     * Error state.
     *
     * @property reason [String] error reason.
     */
    data class Error(val reason: String) : MembershipOptionListState()

    /**
     * Empty state.
     *
     * @property viewContentsProvider [MembershipViewContentsProviderImpl] view content provider.
     */
    data class Empty(
        val viewContentsProvider: MembershipViewContentsProviderImpl? = null
    ) : MembershipOptionListState() {

        /**
         * Used from the Landing View to display the screen's category title.
         */
        val landingViewTitle: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.LANDING_VIEW_TITLE
            ) ?: ""

        /**
         * Landing benefits text shown on the landing screen.
         */
        val landingBenefits: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.LANDING_BENEFITS
            ) ?: ""
    }

    /**
     * @property boostOptions list of boost membership subscription options.
     * @property viewContentsProvider [MembershipViewContentsProviderImpl] view content provider.
     */
    data class Populated(
        val boostOptions: List<BoostMembershipSubscriptionOption>,
        val viewContentsProvider: MembershipViewContentsProviderImpl? = null
    ) : MembershipOptionListState() {

        /**
         * The original [Membership] of the first boost option, if any.
         */
        private val membership: Membership? = this.boostOptions.firstOrNull()?.originalMembership

        /**
         * Used from the Landing screen to present the title of the merchandising hero unit.
         */
        val landingHeaderTitle: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.LANDING_HEADER_TITLE,
                subscription = this.membership
            ) ?: ""

        /**
         * Used from the Landing View to display the screen's category title.
         */
        val landingViewTitle: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.LANDING_VIEW_TITLE,
                subscription = this.membership
            ) ?: ""

        /**
         * Landing benefits text for the membership.
         */
        val landingBenefits: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.LANDING_BENEFITS,
                subscription = this.membership
            ) ?: ""

        /**
         * Title of the select subscription button.
         */
        val selectSubscriptionButtonTitle: String =
            this.viewContentsProvider?.viewStringForName(
                MembershipViewContentStringName.SELECT_SUBSCRIPTION_BUTTON_TITLE,
                subscription = this.membership
            ) ?: ""
    }

    /**
     * Enrolled state.
     */
    object Enrolled : MembershipOptionListState()

}
