/*
 * Builds a start-navigate event for viewing a receipt, tagged with the past order details page
 * rather than the pending one, and classed as highly private linked personal information.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

internal object ReceiptImageDataFacet : () -> ScenarioData {
    /**
     * The usage text "view receipt" is shared with ReceiptImageScenarioFacet.
     */
    override fun invoke() =
        StartNavigate(
            componentName = ComponentName.OrderDetails.value,
            usageContext = "view receipt",
            pageName = AppPageName.MypurchasesPastOrderdetails,
            dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
}
