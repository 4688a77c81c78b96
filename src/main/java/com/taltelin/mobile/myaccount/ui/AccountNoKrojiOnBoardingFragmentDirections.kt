/*
 * Builds the argument-free navigation action from this onboarding screen to the initial account
 * landing page. The private constructor leaves the companion factory as the only entry point.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.myaccount.R

class AccountNoKrojiOnBoardingFragmentDirections private constructor() {
    companion object {
        fun navigateToInitialAccountLandingPage(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_initial_account_landing_page)
    }
}
