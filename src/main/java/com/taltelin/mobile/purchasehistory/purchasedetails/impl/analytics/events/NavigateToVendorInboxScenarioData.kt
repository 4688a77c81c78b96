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
        component = ComponentName.OrderDetails.value,
        context = "view marketplace messages",
        destinationPage = AppPageName.MypurchasesPastOrderdetails,
        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
    )
}
