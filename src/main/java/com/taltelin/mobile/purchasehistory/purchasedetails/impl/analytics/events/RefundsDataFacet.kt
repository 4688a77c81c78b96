package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Counterpart of RefundsScenarioFacet. It keeps the same past-order page, component and
 * no forced new flow, and a new event is built per call.
 */
internal object RefundsDataFacet : () -> ScenarioData {
    override fun invoke() =
        StartFlow(
            componentName = ComponentName.OrderDetails.value,
            forceInstantiateNewFlow = false,
            appPageName = AppPageName.MypurchasesPastOrderdetails,
            dataClassification = StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
}
