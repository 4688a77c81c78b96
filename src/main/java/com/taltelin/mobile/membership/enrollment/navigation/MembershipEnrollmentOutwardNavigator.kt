package com.taltelin.mobile.membership.enrollment.navigation

import android.content.Context

/**
 * Interface for handling outward navigation.
 */
interface MembershipEnrollmentOutwardNavigator {
  /**
   * Start home activity.
   */
  fun startHomeActivity(context: Context)
}
