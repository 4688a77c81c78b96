/*
 * Status-row click handler: it passes the usage context to the supplied callback, then opens the
 * prescription tracker in status mode with the given capture flag.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Context
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity

internal class RxStatusClickHandler(
    private val rxStatusClicked: (String) -> Unit,
    private val context: Context
) : (String, Boolean) -> Unit {
    override fun invoke(usageContext: String, isCaptureEnabled: Boolean) {
        rxStatusClicked(usageContext)
        context.startActivity(RxTrackerActivity.buildForStatus(context, isCaptureEnabled))
    }
}
