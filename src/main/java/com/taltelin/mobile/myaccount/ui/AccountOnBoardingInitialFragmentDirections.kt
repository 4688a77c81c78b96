/*
 * Builds NavDirections for the two navigation actions out of this onboarding screen. The private
 * constructor leaves only the companion functions to call.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.myaccount.R

class AccountOnBoardingInitialFragmentDirections private constructor() {
    companion object {
        fun navigateToInitialAccountLandingPage(): NavDirections {
            // Carries only the action id, with no arguments.
            return ActionOnlyNavDirections(R.id.navigate_to_initial_account_landing_page)
        }

        fun navigateToLastOnBoardingPage(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_last_on_boarding_page)
        }
    }
}
