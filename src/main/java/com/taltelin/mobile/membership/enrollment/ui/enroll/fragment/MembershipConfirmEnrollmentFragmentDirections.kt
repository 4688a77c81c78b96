/*
 * Builds the navigation actions that lead from confirming enrollment either to the success
 * destination or to the information landing destination.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.membership.enrollment.R

internal class MembershipConfirmEnrollmentFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new action that carries only the action id and no arguments.
     */
    fun actionDestinationMembershipConfirmEnrollmentToDestinationMembershipSuccess():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_membership_confirm_enrollment_to_destination_membership_success)

    fun actionDestinationMembershipConfirmEnrollmentToDestinationMembershipInformationLanding():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_membership_confirm_enrollment_to_destination_membership_information_landing)
  }
}
