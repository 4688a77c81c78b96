/*
 * Supplies the navigation action that leads from this screen to the update-info destination.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

public class OcadoAddressVerificationConfirmationFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call creates a new ActionOnlyNavDirections that carries only the action ID and empty
     * arguments.
     */
    public fun profileCompletetionUpdateInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.profile_completetion_update_info_fragment)
  }
}
