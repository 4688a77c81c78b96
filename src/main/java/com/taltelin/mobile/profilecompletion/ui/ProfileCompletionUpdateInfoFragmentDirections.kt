/*
 * Supplies the navigation action that leads from the update-info screen to the initial
 * destination.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

public class ProfileCompletionUpdateInfoFragmentDirections private constructor() {
  public companion object {
    /**
     * The action passes no arguments, so the destination receives only the ID shown here.
     */
    public fun profileCompletionInitialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.profile_completion_initial_fragment)
  }
}
