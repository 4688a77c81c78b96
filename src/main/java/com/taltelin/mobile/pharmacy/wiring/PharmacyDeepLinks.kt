/*
 * Turns incoming pharmacy deep links into Intents. The menu link opens the pharmacy menu. Both
 * tracker links pass the source intent's data URI to one shared builder, which reports it to Adobe
 * analytics and opens the Rx tracker.
 */
package com.taltelin.mobile.pharmacy.wiring

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.adobe.mobile.Config
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity

object PharmacyDeepLinks {

    /**
     * Returns the pharmacy menu intent whatever the identifier, parameters or source intent hold.
     */
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent,
    ): Intent = PharmacyMenuActivity.buildPharmacyMenuActivity(context)

    fun buildTrackerUniversalLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent =
        buildNewRxTrackerIntent(context, sourceIntent.data)

    fun buildTrackerUniversalShortLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent =
        buildNewRxTrackerIntent(context, sourceIntent.data)

    private fun buildNewRxTrackerIntent(context: Context, deepLinkURI: Uri?): Intent {
        // Analytics reporting is skipped when the intent carries no data URI.
        deepLinkURI?.let { Config.trackAdobeDeepLink(it) }
        return RxTrackerActivity.buildForLink(context, deepLinkURI.toString())
    }
}
