package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Scenario data for navigating from past order details to the marketplace messages.
 */
internal val NavigateToVendorInboxScenarioData: () -> ScenarioData = {
    StartNavigate(
        componentName = ComponentName.OrderDetails.value,
        usageContext = "view marketplace messages",
        pageName = AppPageName.MypurchasesPastOrderdetails,
        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
    )
}
