/*
 * Sealed base for navigation telemetry events, where each subclass exposes its analytics through
 * facets. StartNavigateEvent carries one behavioral facet that turns its fields into a
 * StartNavigate scenario.
 */
package com.taltelin.mobile.ui.navigation.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Navigation records of the app's screens.
 */
sealed class NavigationAnalyticsEvent : Event {

    /**
     * A tap that leaves [appPageName] from [componentName]; [encodedWebLink] is the web page it opens,
     * if any.
     */
    data class StartNavigateEvent(
        val appPageName: AppPageName,
        val componentName: ComponentName,
        val usageContext: String,
        val itemIndex: Int? = null,
        val dataClassification: StartNavigate.DataClassification? = null,
        val encodedWebLink: String? = null
    ) : NavigationAnalyticsEvent() {
        /**
         * Built once per instance in the class body, so data-class equality ignores it. itemIndex
         * widens from Int to Long (3 becomes 3L, and null stays null), and componentName goes in
         * as its value.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = componentName.value,
                    usageContext = usageContext,
                    pageName = appPageName,
                    destination = encodedWebLink,
                    itemIndex = itemIndex?.toLong(),
                    dataClassification = dataClassification
                )
            }
        )
    }
}
