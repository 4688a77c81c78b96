/*
 * Defines the boolean toggle for the Compose shopping-list view, filed in the shopping-list
 * configuration group, set to the Development environment and registered by
 * ShoppingListConfigurationModule.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

internal object ShowShoppingListComposeView :
    BooleanConfiguration(
        key = "ShowShoppingListComposeView",
        group = shoppingListConfigurationsGroup,
        description = "Use ShowShoppingListComposeView toggle for showing the " +
            "Jetpack Compose View For Shopping list",
        environment = ConfigurationEnvironment.Development()
    )
