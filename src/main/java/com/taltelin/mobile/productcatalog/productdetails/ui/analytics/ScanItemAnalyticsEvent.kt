package com.taltelin.mobile.productcatalog.productdetails.ui.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ScanItem
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.transform.toAnalyticsScanItemProduct
import com.taltelin.mobile.analytics.transform.toLegacyScanItemList
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This sealed class represents all of the Scan Item analytics events from product details.
 *
 */
sealed class ScanItemAnalyticsEvent : Event {
    /**
     * Every subclass reports this one description, so events are told apart by type and fields,
     * not by description.
     */
    companion object {
        private const val DESCRIPTION = "Scan Item Analytics"
    }

    override val description: String
        get() = DESCRIPTION

    /**
     * This represents any Scan Item Analytics event that needs to be emitted.
     *
     * @property componentNameV1 The component name that is mapped to analytics 1.0 `componentName`
     * field.
     * @property componentNameV0 The component name that is mapped to analytics 0.0 `componentName`
     * field.
     * @property pageName The page the item was scanned for.
     * @property product The product that was associated to the scan item event.
     * @property products The products that were associated to the scan item event.
     * @property currentModality The modality used to build the analytics products.
     *
     * @see ScanItem for more information on analytics 1.0
     * @see ScanItemScenario for more information on analytics 0.0
     */
    data class ScanItemEvent(
        val componentNameV1: ScanItem.ComponentName,
        val componentNameV0: ScanItemComponent,
        val pageName: AppPageName,
        val product: EnrichedProduct,
        val products: List<EnrichedProduct>,
        val currentModality: ModalityType
    ) : ScanItemAnalyticsEvent() {
        /**
         * Built once when the event is constructed, so the analytics 1.0 and 0.0 facets always
         * describe the same field values.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // Analytics 1.0 receives only the single `product`, marked as highly private
                // linked personal information, while the 0.0 scenario below gets the whole
                // `products` list; both convert using `currentModality`.
                ScanItem(
                    componentNameV1,
                    ScanItem.ItemType.Product,
                    listOf(
                        product.toAnalyticsScanItemProduct(currentModality)
                    ),
                    pageName,
                    null,
                    ScanItem.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The legacy scenario takes the page's analytics name rather than the AppPageName,
                // and lists every entry of `products`, which need not contain `product`.
                ScanItemScenario(
                    page = pageName.getAnalyticsPageName(),
                    componentName = componentNameV0,
                    itemType = AnalyticsObject.ItemType.Product(products.toLegacyScanItemList(currentModality))
                )
            }
        )
    }
}
