/*
 * Holds three constant string labels for purchase details analytics events.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics

object PurchaseDetailsAnalyticsConstants {

    const val customerSupport = "customer support"
    const val componentName = "order details"

    const val inStoreSurveyUsageContext = "take survey"
}
