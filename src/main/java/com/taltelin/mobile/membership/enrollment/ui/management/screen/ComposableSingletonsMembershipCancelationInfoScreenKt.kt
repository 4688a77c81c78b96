package com.taltelin.mobile.membership.enrollment.ui.management.screen

import androidx.compose.runtime.Composable

/**
 * ComposableSingletons for [MembershipCancelationInfoScreenKt].
 */
internal object ComposableSingletonsMembershipCancelationInfoScreenKt {
  /**
   * Lambda 1 used in preview functions.
   */
  internal val lambda1: @Composable() () -> Unit = {
    MembershipCancelationInfoScreen(
    	cancelationInProgress = false, cancelationFailedMessage = "Message", isRenewalEnabled
    	= true)
  }
}
