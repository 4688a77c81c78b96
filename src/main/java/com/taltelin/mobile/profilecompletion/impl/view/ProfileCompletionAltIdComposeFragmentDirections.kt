/*
 * Navigation directions out of the alt id screen. Each function wraps one profile completion
 * action id into NavDirections with no arguments, leading to address entry, the all-set screen or
 * product preferences.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

public class ProfileCompletionAltIdComposeFragmentDirections private constructor() {
	public companion object {
		public fun navigateToAddressEntryComposeFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.navigate_to_address_entry_compose_fragment)

		public fun profileCompletionAllSetComposeFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.profile_completion_all_set_compose_fragment)

		public fun navigateToProductPreferencesFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.navigate_to_product_preferences_fragment)
	}
}
