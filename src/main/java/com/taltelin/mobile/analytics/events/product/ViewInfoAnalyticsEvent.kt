/*
 * Defines view-info analytics events as a sealed hierarchy with one subtype, ViewInfoEvent. It
 * takes the component name, page name and viewed info twice, in V0 types for the scenario facet
 * and in V1 types for the behavioral facet. It emits both facets in one list, and only the V1
 * payload carries the basket id and product.
 */
package com.taltelin.mobile.analytics.events.product

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewInfo
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.toAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class ViewInfoAnalyticsEvent: Event {

    /**
     * Both page names and both infoViewed values must be passed; the component names default to
     * ProductDetails in each form. Nothing checks that a V0 value matches its V1 counterpart, so
     * callers must keep each pair consistent.
     */
    data class ViewInfoEvent(
        private val componentNameV0: ViewInfoComponentName = ViewInfoComponentName.ProductDetails,
        private val componentNameV1: ViewInfo.ComponentName = ViewInfo.ComponentName.ProductDetails,
        private val pageNameV0: AnalyticsPageName,
        private val pageNameV1: AppPageName,
        private val infoViewedV0: InfoViewed,
        private val infoViewedV1: ViewInfo.InfoViewed,
        private val basketId: String? = null,
        private val product: EnrichedProduct? = null
    ): ViewInfoAnalyticsEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ViewInfo(
                    componentName = componentNameV1,
                    infoViewed = infoViewedV1,
                    basketId = basketId,
                    page = pageNameV1,
                    product = product?.let{ listOf(it.toAnalyticProduct()) },
                    dataClassification = ViewInfo.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Only the three V0 fields feed this scenario; basketId and product are dropped
                // from this shape.
                ViewInfoScenario(
                    page = pageNameV0,
                    componentName = componentNameV0,
                    infoViewed = infoViewedV0
                )
            }
        )
    }
}
