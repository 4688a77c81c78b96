/*
 * Keeps each usage-context text both as a plain string constant and wrapped in UsageContext.Custom
 * for the legacy scenario classes, so both forms share one spelling.
 */
package com.taltelin.mobile.returns.impl.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

internal object RefundsUsageContext {
    const val BackToPurchaseDetails = "back to purchase details"
    val backToPurchaseDetailsLegacyContext = UsageContext.Custom(BackToPurchaseDetails)

    const val ContactUs = "contact us"
    val contactUsLegacyContext = UsageContext.Custom(ContactUs)
}
