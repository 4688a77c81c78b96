/*
 * Models add-to-list telemetry events, where one event's fields feed two behavioral analytics
 * facets. The same fields produce a current AddToList payload and a legacy AddToListScenario
 * payload. The facets list is built when the event is constructed, and each facet lambda reads the
 * event's read-only properties. Callers supply both the V1 values (component name, search,
 * coupons) and the V0 values (scenario event, search, filter, post-order, weekly ad), because each
 * facet reads only its own set.
 */
package com.taltelin.mobile.components.carousel

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.AddToListProduct
import com.taltelin.analytics.definitions.AddToListSearch
import com.taltelin.analytics.definitions.Coupon
import com.taltelin.analytics.definitions.WeeklyAd
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProducts
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent as AddToListScenarioEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch as AddToListScenarioSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so the add-to-list events declared in this class are all nested in it, and they share
 * the Event description below.
 */
sealed class AddToListAnalyticsEvent : Event {

    companion object {
        private const val DESCRIPTION = "Add To List Analytics"
    }

    /**
     * Every subtype returns the same constant, so the description never tells one add-to-list
     * event from another.
     */
    override val description: String
        get() = DESCRIPTION

    /**
     * Fields with defaults are optional. Null values are passed through to the payloads as null,
     * except dataClassification, which gets a fallback. The quantityDelta field defaults to 1 but
     * may be set to null explicitly. The V0 scenario fields have no defaults and must always be
     * supplied, even when a caller only cares about the current payload.
     */
    data class AddToListEvent(
        val enrichedProduct: EnrichedProduct,
        val componentNameV1: String,
        val componentNameV0: AddToListComponentName,
        val pageName: AppPageName,
        val itemIndex: Long,
        val numberOfProductCards: Double? = null,
        val orderId: String? = null,
        val addToListSearch: AddToListSearch? = null,
        val numberOfLists: Long? = null,
        val departmentData: String? = null,
        val weeklyAd: WeeklyAd? = null,
        val searchEngineRank: Long? = null,
        val addToListDataClassification: AddToList.DataClassification? = null,
        val event: AddToListScenarioEvent,
        val addToListPostOrder: AddToListPostOrder,
        val addToListSearchV0: AddToListScenarioSearch,
        val addToListFilter: AddToListFilter,
        val addToListWeeklyAd: AddToListWeeklyAd,
        val legacyCoupons: List<CouponValueBuilder.AddToListCoupon>? = null,
        val initialAdd: Boolean = true,
        val modalityType: ModalityType = ModalityType.defaultModalityType,
        val listInput: AddToListProduct.ListInput,
        val selectedCategory: String? = null,
        val itemReference: String? = null,
        val coupons: List<Coupon>? = null,
        val quantityDelta: Int? = 1
    ) : AddToListAnalyticsEvent() {

        // Reported item positions are one-based
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // This builds the current payload. The product is converted with the list input,
                // category, item reference, initial-add flag, modality and quantity delta. The
                // itemIndex field is zero-based here, so index 0 is reported as 1. A null
                // classification falls back to HighlyPrivateLinkedPersonalInformation. This
                // payload takes coupons, while legacyCoupons go only to the legacy payload.
                AddToList(
                    componentName = componentNameV1,
                    couponsList = coupons,
                    itemIndex = itemIndex + 1,
                    numberOfProductCards = numberOfProductCards,
                    orderId = orderId,
                    products = enrichedProduct.toAnalyticsAddToListProducts(
                        listInput,
                        selectedCategory,
                        itemReference,
                        initialAdd,
                        modalityType,
                        quantityDelta
                    ),
                    searchV1 = addToListSearch,
                    numberOfLists = numberOfLists,
                    departmentData = departmentData,
                    weeklyAd = weeklyAd,
                    pageName = pageName,
                    searchEngineRank = searchEngineRank,
                    dataClassification = addToListDataClassification
                        ?: AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // This builds the legacy payload from positional arguments, so their order must
                // match the scenario's constructor. The product is wrapped in a one-item list and
                // marked as not a recipe. The Long values are narrowed with toInt(), and
                // searchEngineRank and numberOfLists stay null when absent. The itemIndex becomes
                // one-based here as well, so index 4 is reported as 5.
                AddToListScenario(
                    event,
                    componentNameV0,
                    pageName.getAnalyticsPageName(),
                    listOf(enrichedProduct.toLegacyAnalyticsAddToListProduct(
                        initialAdd = initialAdd,
                        modalityType = modalityType,
                        quantityDelta = quantityDelta,
                        isRecipe = ProductRecipe.IsNotRecipe
                    )),
                    addToListSearchV0,
                    addToListFilter,
                    addToListPostOrder,
                    addToListWeeklyAd,
                    legacyCoupons,
                    itemIndex.toInt() + 1,
                    null,
                    searchEngineRank?.toInt(),
                    numberOfLists?.toInt(),
                    departmentData
                )
            }
        )
    }
}
