/*
 * Records one engagement with a product card's modality drawer as a single telemetry event that
 * reports to two analytics schemas at once. Its facets carry a legacy scenario and a behavioral
 * record built from the same fields, so both report the same page, component, position, activity
 * and modality count. The count is derived by one private getter that both records share. The
 * product is converted separately for each schema by the transform functions.
 */
package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.EngageModalityDrawer
import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analytics.transform.toEngageModalityDrawerProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsEngageModalityDrawerProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EngageModalityDrawerScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * The customer opened the modality drawer of a product card, or picked a modality in it; the
 * number of modalities is the product's fulfillment options when not given.
 */
data class EngageModalityDrawerEvent(
    val pageName: AnalyticsPageName,
    val product: EnrichedProduct,
    val position: Int,
    val componentName: ComponentName,
    val numberOfModalities: Int? = null,
    val engagementActivity: EngageModalityDrawer.EngagementActivity,
    val dataClassification: EngageModalityDrawer.DataClassification? = null
) : Event {
    override val description = "the modality drawer of product ${product.upc} was engaged"

    /**
     * The count falls back in order: the given numberOfModalities, then the size of the product's
     * fulfillment options, then 0 when both are null. For example, null with three fulfillment
     * options gives 3, while an explicit 2 wins over those 3. An explicit 0 is kept, because only
     * null falls through.
     */
    private val modalities get() = numberOfModalities ?: product.fulfillmentOptions?.size ?: 0

    /**
     * This is a getter, so each read builds a new list holding two facets, each with a lambda that
     * builds its own record.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The legacy scenario takes Int position and count, the activity's raw value, and
                // the product as a one-element list.
                EngageModalityDrawerScenario(
                    page = pageName,
                    component = componentName,
                    itemIndex = position,
                    engagementActivity = engagementActivity.value,
                    numberOfModalities = modalities,
                    product = listOf(product.toLegacyAnalyticsEngageModalityDrawerProduct())
                )
            },
            BehavioralAnalyticsFacet {
                // The behavioral record needs Long index and count and the component's string
                // value, and it takes the activity enum itself.
                EngageModalityDrawer(
                    component = componentName.value,
                    engagementActivity = engagementActivity,
                    itemIndex = position.toLong(),
                    numberOfModalities = modalities.toLong(),
                    product = listOf(toEngageModalityDrawerProduct(product)),
                    page = pageName.appPageName,
                    dataClassification = dataClassification
                )
            }
        )
}
