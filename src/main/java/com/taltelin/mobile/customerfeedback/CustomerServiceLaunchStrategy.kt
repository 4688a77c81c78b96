/*
 * Navigation launch strategy that starts the entry point's customer service intent from the
 * injected context, ignoring the nav item and bundle.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

class CustomerServiceLaunchStrategy @Inject constructor(
    private val context: Context,
    private val customerFeedbackEntryPoint: CustomerFeedbackEntryPoint
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        launchActivity(customerFeedbackEntryPoint.customerServiceIntent(context))
    }

    private fun launchActivity(intent: Intent) {
        // Assigning replaces any flags the entry point set, leaving only NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Handed to startIntentOrShowError as the message shown when the intent cannot be started.
        val errorMessage = context.getString(R.string.no_browser_installed)
        context.startIntentOrShowError(intent, errorMessage)
    }
}
