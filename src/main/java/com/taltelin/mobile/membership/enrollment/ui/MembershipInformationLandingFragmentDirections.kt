/*
 * Exposes the single navigation action from the landing destination to the confirm-enrollment
 * destination, as action-only directions that carry no arguments.
 */
package com.taltelin.mobile.membership.enrollment.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.membership.enrollment.R

/** The actions that leave the membership landing destination. */
internal class MembershipInformationLandingFragmentDirections private constructor() {
  companion object {
    /**
     * Navigating with this needs a NavController whose graph defines this action id.
     */
    fun actionDestinationMembershipInformationLandingToDestinationMembershipConfirmEnrollment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_membership_information_landing_to_destination_membership_confirm_enrollment)
  }
}
