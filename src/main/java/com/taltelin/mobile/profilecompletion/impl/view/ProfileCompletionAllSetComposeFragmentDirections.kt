/*
 * Builds the argument-free NavDirections that moves from the all-set screen to address entry,
 * using the profile completion module's action id.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

public class ProfileCompletionAllSetComposeFragmentDirections private constructor() {
	public companion object {
		public fun navigateToAddressEntryComposeFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.navigate_to_address_entry_compose_fragment)
	}
}
