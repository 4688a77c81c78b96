/*
 * Supplies one composable lambda that calls NoMembershipOptionsView. It passes the free-trial
 * header and description resources as the landing title and benefits, an address item flagged
 * available, an empty edit callback and the COMPACT width class. getLambda_1 returns that stored
 * lambda.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem

internal object `ComposableSingletons$NoMembershipOptionsViewKt` {
  /**
   * stringResource is resolved when the lambda composes, so the title and benefits follow the
   * current configuration's locale.
   */
  @JvmField
  internal var lambda_1: @Composable () -> Unit =
      {
          NoMembershipOptionsView(
                  landingViewTitle = stringResource(R.string.membership_free_trial_header),
                  landingBenefits = stringResource(R.string.membership_free_trial_description),
                  boostAddress = BoostAddressItem(
                      formattedAddress = "100 Sample St",
                      formattedAddressContentDescription = "100 Sample St",
                      isAddressAvailable = true),
                  onEditAddressClicked = {},
                  widthSizeClass = WindowSizeClass.COMPACT
              )
      }

  /**
   * @return the no-options sample for the compact window size
   */
  internal fun getLambda_1(): @Composable () -> Unit {
      // Returns the same stored instance on every call.
      return lambda_1
  }
}
