/*
 * Builds the navigation action that leads from the membership success destination to the
 * information landing destination.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.membership.enrollment.R

internal class MembershipSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so the target receives no arguments from it.
     */
    fun actionDestinationMembershipSuccessToDestinationMembershipInformationLanding():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_membership_success_to_destination_membership_information_landing)
  }
}
