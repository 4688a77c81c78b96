/*
 * Declares the app's feature toggles as Boolean configurations, each with a key, a description
 * and, unless one is given, the Production environment. ToggleModule registers the four objects
 * and Toggles reads them.
 */
package com.taltelin.mobile.toggle

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * One group instance shared by every Toggle.
 */
private val toggleGroup = ConfigurationGroup("Toggles")

/**
 * The app-wide feature toggles that [Toggles] reads.
 */
sealed class Toggle(
    key: String,
    description: String,
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Production
) : BooleanConfiguration(key, toggleGroup, description, environment) {

    object ProductRoomMigration : Toggle(
        "ProductRoomMigration",
        "When on, products and shopping list items are kept in the Room database"
    )

    object SegmentedListAndMapToggle : Toggle(
        "SegmentedListAndMap",
        "When on, the shopping list offers a list and a store map side by side"
    )

    object PharmacyToggle : Toggle("Pharmacy", "When on, the pharmacy features are shown")

    object AisleLocations : Toggle(
        "AisleLocations",
        "When on, shopping list items show their aisle locations"
    )
}
