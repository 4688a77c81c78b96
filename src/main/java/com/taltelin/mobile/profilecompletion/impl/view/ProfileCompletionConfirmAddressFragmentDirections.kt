/*
 * Supplies argument-free NavDirections for the confirm-address fragment's two navigation actions.
 * Each function wraps one action id in ActionOnlyNavDirections, and the private constructor leaves
 * the companion functions as the only entry point.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

internal class ProfileCompletionConfirmAddressFragmentDirections private constructor() {
    companion object {
        fun navigateToAddressEntryComposeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_address_entry_compose_fragment)
        }

        fun navigateToProfileCompletionAllSetComposeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_profile_completion_all_set_compose_fragment)
        }
    }
}
