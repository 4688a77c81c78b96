/*
 * Holds two fixed composable lambdas that call MembershipEnrollmentLandingInformation with
 * identical arguments: the free-trial header and description string resources, an address item
 * marked available, and an empty edit callback. The two differ only in widthSizeClass, COMPACT
 * versus EXPANDED. Each lambda is kept in a @JvmField var on one object, and its getter hands back
 * that stored instance.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem

internal object `ComposableSingletons$MembershipEnrollmentLandingInformationKt` {
  /**
   * Because this field is a var, assigning a new lambda here also changes what getLambda_1
   * returns, since the getter only reads the field.
   */
  @JvmField
  internal var lambda_1: @Composable () -> Unit =
      {
          MembershipEnrollmentLandingInformation(
                  stringResource(R.string.membership_free_trial_header),
                  stringResource(R.string.membership_free_trial_description),
                  BoostAddressItem(
                      formattedAddress = "100 Sample St",
                      formattedAddressContentDescription = "100 Sample St",
                      isAddressAvailable = true),
                  onEditAddressClicked = {},
                  widthSizeClass = WindowSizeClass.COMPACT)
      }
  /**
   * Same arguments as lambda_1 except for EXPANDED, so the same header, description and address
   * can be compared at two layout widths.
   */
  @JvmField
  internal var lambda_2: @Composable () -> Unit =
      {
          MembershipEnrollmentLandingInformation(
                  stringResource(R.string.membership_free_trial_header),
                  stringResource(R.string.membership_free_trial_description),
                  BoostAddressItem(
                      formattedAddress = "100 Sample St",
                      formattedAddressContentDescription = "100 Sample St",
                      isAddressAvailable = true),
                  onEditAddressClicked = {},
                  widthSizeClass = WindowSizeClass.EXPANDED)
      }

  /**
   * @return the landing information sample for the compact window size
   */
  internal fun getLambda_1(): @Composable () -> Unit {
      // Returns the stored reference without building a new lambda, so repeated calls give the
      // same instance.
      return lambda_1
  }

  /**
   * @return the landing information sample for the expanded window size
   */
  internal fun getLambda_2(): @Composable () -> Unit {
      // Like getLambda_1, this reads the field directly and adds no wrapping.
      return lambda_2
  }
}
