/*
 * Turns one product added to a list from the in-store map into a telemetry event that carries two
 * analytics payloads built from the same inputs. The sealed base supplies a fixed description, and
 * its only subtype fixes its facets list when it is constructed. That list holds a newer
 * behavioral AddToList record and a legacy scenario record. Both records use the same product,
 * item index and list count. The legacy record converts the numbers to Int and moves the index up
 * by one.
 */
package com.taltelin.mobile.instore.map.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.AddToListProduct
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.transform.coupons
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProducts
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class InStoreAddToListEvent : Event {
    companion object {
        private const val DESCRIPTION = "Add To List Analytics"
    }

    /**
     * Every subtype reports the same description text, so this event's analytics can't be told
     * apart by description.
     */
    override val description: String
        get() = DESCRIPTION

    /**
     * Only the legacy scenario reads addToListSearchV0, which has no default and must be supplied.
     * The product, itemIndex and numberOfLists feed both payloads.
     */
    data class InStoreAddToList(
        val product: EnrichedProduct,
        val itemIndex: Long,
        val addToListSearch: AddToListSearch? = null,
        val numberOfLists: Long? = null,
        val addToListSearchV0: AddToListSearch,

        ) : InStoreAddToListEvent() {
        /**
         * The list is built once per instance from immutable constructor values, so both facets
         * always describe the same addition. The newer record comes first and the legacy one
         * second.
         */
        override val facets: List<Facet> = listOf(
            // V1
            BehavioralAnalyticsFacet {
                // An empty coupon list is sent as null rather than as an empty list. The quantity
                // is fixed at 1, the added flag is true and the modality is the default one.
                AddToList(
                    componentName = ComponentName.InStore.value,
                    coupons = product.coupons.takeIf { it.isNotEmpty() },
                    i = itemIndex,
                    products = product.toAnalyticsAddToListProducts(
                        if (product.upc.isNullOrEmpty()) {
                            // A null or empty UPC marks the entry as freeform text. For example,
                            // upc "" gives Freeform.
                            AddToListProduct.ListInput.Freeform
                        } else {
                            // Any non-empty UPC, such as "0001", marks the entry as a catalog
                            // product.
                            AddToListProduct.ListInput.Product
                        },
                        null,
                        null,
                        true,
                        ModalityType.defaultModalityType,
                        1,
                    ),
                    listCount = numberOfLists,
                    primaryCategoryName = product.primaryCategoryName,
                    dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    currentPageName = AppPageName.HomeWayfinder,
                )
            },

            // V0
            BehavioralAnalyticsFacet.Scenario {
                // The legacy index is itemIndex narrowed to Int plus one, so 0 becomes 1 and 4
                // becomes 5. A null numberOfLists stays null as listCount.
                AddToListScenario(
                    componentName = AddToListComponentName.WayfinderPickYourList,
                    i = itemIndex.toInt().inc(),
                    listCount = numberOfLists?.toInt(),
                    eScenarioFlag = AddToListEvent.AddAllToList1,
                    primaryCategoryName = product.primaryCategoryName,
                    addToListProducts = listOf(
                        product.toLegacyAnalyticsAddToListProduct(
                            isListEntryItemAdded = true,
                            modalityType = ModalityType.defaultModalityType,
                            quantity = 1,
                            productRecipe = ProductRecipe.IsNotRecipe,
                        ),
                    ),
                    addToListSearch = addToListSearchV0,
                    addToListFilter = AddToListFilter.IsNotFromFilter,
                    addToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
                    addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                    currentPageName = AppPageName.HomeWayfinder.analyticsPageName,
                    couponValues = product.getAnalyticsLegacyAddToListCoupons(),
                )
            },
        )
    }
}
