/*
 * Gives the navigation actions out of the address-entry screen, each as an argument-free
 * NavDirections built from an action id in the profilecompletion R class.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

/**
 * The private constructor stops instances, so callers use only the companion functions.
 */
public class ProfileCompletionAddressEntryFragmentDirections private constructor() {
  public companion object {
    public fun navigateToProfileCompletionAllSetComposeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_profile_completion_all_set_compose_fragment)

    public fun navigateToAltIdComposeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_alt_id_compose_fragment)

    /**
     * Used for the step where the user confirms a suggested address.
     */
    public fun navigateToProfileCompletionConfirmAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_profile_completion_confirm_address_fragment)
  }
}
