/*
 * Builds the navigation action that leads from membership cancelation to the membership
 * information landing destination.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.membership.enrollment.R

/**
 * The private constructor means callers only use the companion factory.
 */
internal class MembershipCancelationFragmentDirections private constructor() {
  companion object {
    fun actionDestinationMembershipCancelationToDestinationMembershipInformationLanding():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_destination_membership_cancelation_to_destination_membership_information_landing)
  }
}
