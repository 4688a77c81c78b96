/*
 * Builds a start-navigate event for reviewing substitutions on the pending order details page,
 * classed as highly private linked personal information.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

internal object SubsReviewDataFacet : () -> ScenarioData {
    /**
     * The usage text, trailing x included, is sent as written and must match
     * SubsReviewScenarioFacet.
     */
    override fun invoke() =
        StartNavigate(
            componentName = ComponentName.OrderDetails.value,
            usageContext = "Review your substitutions by x",
            pageName = AppPageName.MypurchasesPendingOrderdetails,
            dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
}
