/*
 * Declares the configuration group that ShowShoppingListComposeView is filed under.
 */
@file:JvmName("ShowShoppingListComposeViewKt")

package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.configuration.ConfigurationGroup

internal val shoppingListConfigurationsGroup = ConfigurationGroup(name = "Wall-E")
