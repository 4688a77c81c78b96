package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics

/**
 * Constants for Add All analytics events.
 */
object AddAllAnalyticsConstants {
    /**
     * Declared as val rather than const, so annotations cannot use it.
     */
    val componentName: String = "order details"
}
