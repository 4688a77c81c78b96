/*
 * Navigation strategy that opens the store locator screen, ignoring the nav item and bundle.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

class StoreLocatorLaunchStrategy @Inject constructor(
    private val context: Context,
    private val storeLocatorNavigator: StoreLocatorNavigator
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // The new-task flag lets startActivity work when the injected context is not an Activity.
        context.startActivity(storeLocatorNavigator.storeLocatorIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
