/*
 * Holds constant tag strings for the step row's two action buttons.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

internal object OrderTrackerStepRowTags {
    const val ON_MY_WAY_BUTTON = "On My Way Button"
    const val IM_HERE_BUTTON = "I'm Here Button"
}
