/*
 * Defines two telemetry events that record a navigation starting from the past order details page
 * toward shop delivery or shop pickup. Each event lists two behavioral analytics facets that
 * describe the same navigation. One facet builds a scenario from a typed UsageContext and an
 * in-app exit flag. The other builds a StartNavigate from plain string values plus a data
 * classification. The two events differ only in their usage context string.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

object EcommWidgetEvent {
    object NavigateToDelivery : Event {
        /**
         * Both facets read this one constant, either directly or through legacyUsageContext, so
         * they always report the same usage context text.
         */
        const val usageContext = "shop delivery"

        val legacyUsageContext = UsageContext.Custom(usageContext)

        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName = AppPageName.MypurchasesPastOrderdetails.getAnalyticsPageName(),
                    componentName = ComponentName.SaveMoneySaveTimeShopOnline,
                    usageContext = legacyUsageContext,
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                // This facet takes the component as its raw value string and the page name without
                // conversion, unlike the scenario facet above.
                StartNavigate(
                    componentName = ComponentName.SaveMoneySaveTimeShopOnline.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    object NavigateToPickup : Event {
        /**
         * This string is the only value that differs from NavigateToDelivery, so a change to the
         * shared facet layout must be made in both objects.
         */
        const val usageContext = "shop pickup"

        val legacyUsageContext = UsageContext.Custom(usageContext)

        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName = AppPageName.MypurchasesPastOrderdetails.getAnalyticsPageName(),
                    componentName = ComponentName.SaveMoneySaveTimeShopOnline,
                    usageContext = legacyUsageContext,
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.SaveMoneySaveTimeShopOnline.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
