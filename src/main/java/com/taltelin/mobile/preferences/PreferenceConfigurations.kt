/*
 * Declares the toggles that are backed by preferences, together with the group they are listed
 * under.
 */
package com.taltelin.mobile.preferences

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

object PreferenceConfigurations {

    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")

    /**
     * A production Boolean configuration; TaltelinPreferencesBooleanProvider answers it from
     * preferences whenever a value is stored under this same key.
     */
    object HasShoppingHistory : BooleanConfiguration(
        key = "HAS_STORE_SHOPPING_HISTORY",
        group = coreTogglesGroup,
        description = "SharedPreferences value that is determined from looking into your recent receipts to check for in store / pickup history",
        environment = ConfigurationEnvironment.Production
    )
}
