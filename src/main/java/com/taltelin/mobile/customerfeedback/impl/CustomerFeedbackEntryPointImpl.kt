/*
 * Supplies the intents that open the app feedback screen and the customer service screen. For
 * customer service it asks the HarrisTeeter visibility policy, and when that reports visible it
 * returns a Custom Tabs intent for an external page instead of the in-app activity.
 */
package com.taltelin.mobile.customerfeedback.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.adobe.mobile.Visitor
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.customerfeedback.HarrisTeeterCustomerServiceVisibilityPolicy
import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackActivity
import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity
import javax.inject.Inject

internal class CustomerFeedbackEntryPointImpl @Inject constructor(
  private val harrisTeeterCustomerServiceVisibilityPolicy: HarrisTeeterCustomerServiceVisibilityPolicy,
) : CustomerFeedbackEntryPoint {

  override fun appFeedbackIntent(context: Context): Intent {
    return Intent(
      context,
      AppFeedbackActivity::class.java
    )
  }

  override fun customerServiceIntent(context: Context): Intent {
    return if (harrisTeeterCustomerServiceVisibilityPolicy.visible)
      launchHarrisTeeterWebView(context)
    else
      Intent(
        context,
        CustomerServiceActivity::class.java
      )
  }

  private fun launchHarrisTeeterWebView(context: Context): Intent {
    val builder = CustomTabsIntent.Builder()
    builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
    builder.setShowTitle(true)

    val intent = builder.build()

    // The configured link goes through Visitor.appendToURL before parsing. setFlags replaces any
    // flags already on the Custom Tabs intent with FLAG_ACTIVITY_NEW_TASK, so the intent can start
    // from a context outside an activity task.
    return intent.intent.setData(
      Uri.parse(
        Visitor.appendToURL(
          context.getString(R.string.harris_teeter_external_link)
        )
      )
    )
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
}
