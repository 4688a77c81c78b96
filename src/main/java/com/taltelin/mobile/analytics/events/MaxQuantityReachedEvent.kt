/*
 * Reports a max-order-quantity user constraint error to both the legacy scenario and the
 * behavioral schema. Both records are built from the same component, page and MAX_QUANTITY_REACHED
 * message. The MaxOrderQuantity category is converted through legacyCategory for one record and
 * analyticsCategory for the other. The event holds no state beyond its two constructor values.
 */
package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analytics.extension.analyticsCategory
import com.taltelin.mobile.analytics.extension.legacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * The customer tried to add more of an item than an order may hold.
 */
data class MaxQuantityReachedEvent(
    val componentName: ComponentName,
    val pageName: AnalyticsPageName
) : Event {
    override val description = "the maximum quantity of an item was reached"

    /**
     * This is a getter, so both records are rebuilt on every read.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The arguments are positional, so their order matters: the error object takes the
                // legacy category, the message, the non-customer-facing event's NO_RELEVANT_VALUE,
                // and null.
                UserConstraintErrorScenario(
                    componentName,
                    pageName,
                    listOf(
                        ErrorObject.UserConstraint(
                            ErrorCategory.MaxOrderQuantity.legacyCategory,
                            MAX_QUANTITY_REACHED,
                            NonCustomerFacingServiceErrorEvent.NO_RELEVANT_VALUE,
                            null
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // The behavioral form takes the component's string value, one error made of the
                // category's name and the message, and the page's app page name.
                UserConstraintError(
                    componentName.value,
                    listOf(UserConstraintErrorError(ErrorCategory.MaxOrderQuantity.analyticsCategory, MAX_QUANTITY_REACHED)),
                    pageName.appPageName
                )
            }
        )

    companion object {
        // Both schemas report this string, so changing it changes the reported value in each.
        const val MAX_QUANTITY_REACHED = "max quantity reached"
    }
}
