/*
 * Gives a navigation action with no arguments that leads to the initial account landing page; the
 * private constructor leaves only the companion factory usable.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.myaccount.R

class AccountOnBoardingLastFragmentDirections private constructor() {
  companion object {
    fun navigateToInitialAccountLandingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_initial_account_landing_page)
  }
}
