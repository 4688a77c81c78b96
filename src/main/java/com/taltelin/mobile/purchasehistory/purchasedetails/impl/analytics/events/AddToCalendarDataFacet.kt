/*
 * Builds an add-to-calendar analytics event for the order details component on the pending order
 * details page, classed as highly private linked personal information, with a new event created on
 * every call.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.AddToCalendar
import com.taltelin.analytics.values.AppPageName

internal object AddToCalendarDataFacet : () -> ScenarioData {
    override fun invoke() =
        AddToCalendar(
            componentName = AddToCalendar.ComponentName.OrderDetails,
            appPageName = AppPageName.MypurchasesPendingOrderdetails,
            dataClassification =
                AddToCalendar.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
}
