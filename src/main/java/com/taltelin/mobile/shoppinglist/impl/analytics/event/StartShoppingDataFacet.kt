/*
 * Supplies the analytics data record for starting to shop from an empty shopping list, as a
 * StartNavigate with a free-text usage context.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

internal object StartShoppingDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // The component is sent as the string value of EmptyList.
        return StartNavigate(
            componentName = ComponentName.EmptyList.value,
            usageContext = "start shopping",
            pageName = AppPageName.ShoppingList,
            dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
        )
    }
}
