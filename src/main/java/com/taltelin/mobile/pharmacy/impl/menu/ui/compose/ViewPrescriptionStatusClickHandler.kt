/*
 * Click handler for the failure state's prescription-status action. It reports the usage context
 * through its own callback, then opens the prescription tracker in status mode with the given
 * capture flag, just as RxStatusClickHandler does.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Context
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity

internal class ViewPrescriptionStatusClickHandler(
    private val viewPrescriptionStatusClicked: (String) -> Unit,
    private val context: Context
) : (String, Boolean) -> Unit {
    override fun invoke(usageContext: String, isCaptureEnabled: Boolean) {
        viewPrescriptionStatusClicked(usageContext)
        context.startActivity(RxTrackerActivity.buildForStatus(context, isCaptureEnabled))
    }
}
