/*
 * Opens the store locator limited to fuel stations when a navigation item uses this launch
 * strategy.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

/**
 * Launch strategy that opens the fuel locator
 */
class FuelLocatorLauncher @Inject constructor(
    private val context: Context,
    private val storeLocatorNavigator: StoreLocatorNavigator
) : LaunchStrategy {
    /**
     * The nav item and bundle are unused. FLAG_ACTIVITY_NEW_TASK lets the activity start from the
     * injected context, which need not be an Activity.
     */
    override fun launch(it: NavItem, bundle: Bundle?) {
        context.startActivity(
            storeLocatorNavigator.storeLocatorIntentFuelOnly(context).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }
}
