/*
 * Opens the pharmacy feature on top of a reset home screen by starting two activities in one call.
 * The home intent comes first, so it sits beneath the pharmacy screen in the back stack.
 */
package com.taltelin.mobile.pharmacy.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

class PharmacyLaunchStrategy @Inject constructor(
    val context: Context,
    val configurationComponent: ConfigurationComponent,
    val pharmacyEntryPoint: PharmacyEntryPoint
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        val pharmacyIntent = pharmacyEntryPoint.getPharmacyIntent(context)
        val homeIntent = HomeActivity.buildHomeActivityIntent(context).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a running home instance and drops any activities
            // above it. NEW_TASK is needed because the injected context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivities(arrayOf(homeIntent, pharmacyIntent))
    }
}
