/*
 * Defines the analytics event for a click on a KpfProdRecs espot card. The single event carries a
 * card name and an optional position and describes them through two behavioral analytics facets,
 * one in the EspotClick form and one in the EspotClickScenario form.
 */
package com.taltelin.amp.kpfproductrecs

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotUsageContext
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class KpfProductEspotEvent : Event {
    // Component view click event
    data class KpfProductEspotlick(
        val cardName: String,
        val itemIndex: Long?
    ) : KpfProductEspotEvent() {
        /**
         * The first facet keeps the position as a Long and classes the card name as highly private
         * embedded personal information. It also tags the click with the payments and services
         * page.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                EspotClick(
                    componentName = "kpfprodrecs",
                    componentDetails = cardName,
                    dataClassification = EspotClick.DataClassification.HighlyPrivateEmbeddedPersonalInformation,
                    pageName = AppPageName.PaymentsAndServices,
                    usageContext = EspotClick.UsageContext.EspotClick,
                    position = itemIndex
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario facet takes an Int index, so the Long is narrowed with toInt. A
                // null index stays null, and a value outside the Int range would wrap.
                EspotClickScenario(
                    componentName = EspotComponent.CustomComponentName("kpfprodrecs"),
                    pageName = AnalyticsPageName.FinancialServices.PaymentsAndServices,
                    toaItemIndex = itemIndex?.toInt(),
                    usageContext = EspotUsageContext.EspotClick
                )
            }
        )
    }
}
