package com.taltelin.mobile.purchasehistory.pendingorder.model

import com.taltelin.stringresult.StringResult

/**
 * A pending order's state as its widget shows it: a header, a sub-status line, how far along the
 * progress bar it is (0 to 100) and the actions it offers (none unless a state names one).
 */
interface PendingOrderState {
    val primaryCopy: StringResult
    val secondaryCopy: StringResult
    val orderProgress: Int
    val primaryAction: PendingOrderAction?
        get() = null
    val secondaryAction: PendingOrderAction?
        get() = null
}
