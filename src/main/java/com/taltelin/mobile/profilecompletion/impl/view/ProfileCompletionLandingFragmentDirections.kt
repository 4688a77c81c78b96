/*
 * Supplies argument-free NavDirections for the landing fragment's two navigation actions. Each
 * function wraps one action id in ActionOnlyNavDirections, and the private constructor leaves the
 * companion functions as the only entry point.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

internal class ProfileCompletionLandingFragmentDirections private constructor() {
    companion object {
        fun navigateToProductPreferencesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_product_preferences_fragment)
        }

        fun navigateToProfileCompletionAllSetCompose(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_profile_completion_all_set_compose)
        }
    }
}
