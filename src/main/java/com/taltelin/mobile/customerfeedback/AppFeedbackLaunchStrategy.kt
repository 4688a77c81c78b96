/*
 * Navigation launch strategy that opens the app feedback screen by starting the entry point's
 * intent from the injected context, ignoring the nav item and bundle.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

class AppFeedbackLaunchStrategy @Inject constructor(
    private val context: Context,
    private val customerFeedbackEntryPoint: CustomerFeedbackEntryPoint
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // NEW_TASK lets the start work when the injected Context is not an Activity.
        context.startActivity(
            customerFeedbackEntryPoint.appFeedbackIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
