/*
 * Builds navigation actions that leave the product preference step. The private constructor blocks
 * instances, so callers use the companion functions, each wrapping one action id.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

public class ProfileCompletionProductPreferenceFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, so the destination must not require any.
     */
    public fun navigateToAltIdComposeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_alt_id_compose_fragment)

    public fun navigateToProfileCompletionLandingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_profile_completion_landing_page)
  }
}
