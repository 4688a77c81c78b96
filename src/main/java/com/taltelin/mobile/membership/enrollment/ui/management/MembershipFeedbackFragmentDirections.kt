/*
 * Supplies the navigation action from the membership feedback destination to the membership
 * information landing destination, as a NavDirections object that carries no arguments.
 */
package com.taltelin.mobile.membership.enrollment.ui.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.membership.enrollment.R

@Suppress("RestrictedApi")
class MembershipFeedbackFragmentDirections private constructor() {
    companion object {
        fun actionDestinationMembershipFeedbackFragmentToDestinationMembershipInformationLanding():
            NavDirections = ActionOnlyNavDirections(R.id.action_destination_membership_feedback_fragment_to_destination_membership_information_landing)
    }
}
