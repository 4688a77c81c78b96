package com.taltelin.mobile.search.view.complementCarousel

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.AddToListSearch
import com.taltelin.analytics.definitions.LegacyFilter
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.SearchType
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfoV1
import com.taltelin.mobile.analytics.transform.ModalityAnalyticsTransform
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.coupons
import com.taltelin.mobile.analytics.transform.toAddToCartFulfillmentMethod
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed class for Complement Carousel Analytics Events.
 *
 * This sealed class defines the types of analytics events triggered by interactions within the
 * Complement Carousel component.
 */
sealed class ComplementCarouselAnalyticsEvent : Event {
    /**
     * Both event types share this description, so it does not tell a cart add from a list add; the
     * facets carry that difference.
     */
    override val description: String
        get() = "Search Complement Carousel Analytics"

    /**
     * Data class representing an event for adding a product to the cart from the Complement Carousel.
     *
     * @property componentName The name of the component where the product is added.
     * @property product The product being added to the cart.
     * @property initialAdd Indicates whether this is the initial addition of the product.
     * @property selectedModality The modality used to add the product.
     * @property activeModality The active modality of the store.
     * @property baskedId The ID of the basket to which the product is added.
     */
    data class CarouselAddToCartEvent(
        val componentName: String,
        val pageName: AppPageName,
        val parentProduct: EnrichedProduct,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val selectedModality: ModalityType,
        val activeModality: ModalityType,
        val isFromModify: Boolean,
        val orderNumber: String? = null,
        val quantity: Int,
        val baskedId: String,
        val searchData: SearchInfo?,
        val itemIndex: Int?,
        val dataClassification: AddToCart.DataClassification,
    ) : ComplementCarouselAnalyticsEvent() {

        /**
         * Returns the list of facets to be sent to the analytics processor.
         */
        override val facets: List<Facet>
            get() =
                listOf(
                    BehavioralAnalyticsFacet {
                        // Each event sends two facets describing the same add: this one for the
                        // current schema and a Scenario facet for the legacy schema. A field
                        // changed in one usually needs the matching change in the other. The
                        // parent product goes first with isAdded false and a fixed quantity of 1,
                        // as context for the carousel. Only the second entry carries initialAdd
                        // and the real quantity.
                        AddToCart(
                            component = componentName,
                            products =
                                listOf(
                                    parentProduct.toAnalyticsAddToCartProduct(
                                        initialAdd = false,
                                        quantity = 1,
                                        activeModality = activeModality,
                                        selectedModality = selectedModality,
                                        isMonetized = product.isMonetized,
                                    ),
                                    product.toAnalyticsAddToCartProduct(
                                        initialAdd = initialAdd,
                                        quantity = quantity,
                                        activeModality = activeModality,
                                        selectedModality = selectedModality,
                                        isMonetized = product.isMonetized,
                                    ),
                                ),
                            basketId = baskedId,
                            coupons = product.coupons,
                            fulfillmentMethod = selectedModality.toAddToCartFulfillmentMethod(),
                            itemIndex = itemIndex?.toLong(),
                            orderId = orderNumber,
                            pageName = pageName,
                            searchItemOnTimeInfo = searchData?.addToCartAnalyticsSearchInfoV1(),
                            dataClassification = dataClassification
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // This is the legacy counterpart of the facet above. The basket id is
                        // combined with the selected modality into fulfillmentBasketIDType, a
                        // missing searchData maps to AddToCartSearch.IsNotFromSearch instead of
                        // null, and the search's filters are sent here only.
                        AddToCartScenario(
                            componentName = ComponentName.Custom(componentName),
                            pageName = pageName.analyticsPageName,
                            products =
                                listOf(
                                    parentProduct.toLegacyAnalyticsAddToCartProduct(
                                        initialAdd = false,
                                        quantity = 1,
                                        activeModality = activeModality,
                                        selectedModality = selectedModality,
                                        isMonetized = product.isMonetized
                                    ),
                                    product.toLegacyAnalyticsAddToCartProduct(
                                        initialAdd = initialAdd,
                                        quantity = quantity,
                                        activeModality = activeModality,
                                        selectedModality = selectedModality,
                                        isMonetized = product.isMonetized
                                    )
                                ),
                            fulfillmentBasketIDType =
                                ModalityAnalyticsTransform.toFulfillmentBasketIDType(
                                    modalityType = selectedModality,
                                    basketId = baskedId
                                ),
                            searchCriteria = searchData?.addToCartAnalyticsSearchInfo()
                                    ?: AddToCartSearch.IsNotFromSearch,
                            filter =
                                if (searchData?.filterDataResult?.filterOptions.isNullOrEmpty() &&
                                    searchData?.filterDataResult?.filterChoices.isNullOrEmpty()
                                ) {
                                    // No filter unless filterOptions or filterChoices has entries.
                                    null
                                } else {
                                    // This is qualified through AnalyticsObject because the
                                    // LegacyFilter imported from analytics.definitions has the
                                    // same simple name and belongs to the current schema.
                                    AnalyticsObject.LegacyFilter(
                                        filterChoices = searchData?.filterDataResult?.filterChoices
                                                ?: listOf(),
                                        filterOptions = searchData?.filterDataResult?.filterOptions
                                                ?: listOf()
                                    )
                                },
                            postOrder =
                                if (isFromModify) {
                                    // The branch is picked by isFromModify alone. A null
                                    // orderNumber is still reported as from post order, with an
                                    // empty string as the id, rather than falling back to
                                    // IsNotFromPostOrder.
                                    AddToCartPostOrder.IsFromPostOrder(orderNumber ?: "")
                                } else {
                                    AddToCartPostOrder.IsNotFromPostOrder
                                },
                            coupons = product.getAnalyticsLegacyAddToCartCoupon()
                        )
                    }
                )
    }

    /**
     * Data class representing an event for adding a product to the list from the Complement Carousel.
     *
     * @property componentName The name of the component where the product is added.
     * @property product The product being added to the list.
     * @property initialAdd Indicates whether this is the initial addition of the product.
     * @property activeModality The active modality of the store.
     */
    data class CarouselAddToListEvent(
        val componentName: String,
        val pageName: AppPageName,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val activeModality: ModalityType,
        val isFromModify: Boolean,
        val orderId: String?,
        val quantity: Int,
        val itemIndex: Int,
        val searchInfo: SearchInfo?,
        val dataClassification: AddToList.DataClassification,
    ) : ComplementCarouselAnalyticsEvent() {

        /**
         * Returns the list of facets to be sent to the analytics processor.
         */
        override val facets: List<Facet>
            get() =
                listOf(
                    BehavioralAnalyticsFacet {
                        // itemIndex is non-null for list events, so it is always sent, widened to
                        // Long. The search and its filters go with the legacy facet below.
                        AddToList(
                            componentName = componentName,
                            coupons = product.coupons,
                            itemIndex = itemIndex.toLong(),
                            orderId = orderId,
                            products =
                                listOf(
                                    product.toAnalyticsAddToListProduct(
                                        initialAdd = initialAdd,
                                        quantity = quantity,
                                        activeModality = activeModality
                                    )
                                ),
                            pageName = pageName,
                            dataClassification = dataClassification
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // specificLocation repeats itemIndex. weeklyAdType is always
                        // IsNotFromWeeklyAd for this event. The filter falls back to
                        // IsNotFromFilter when both filter lists are null or empty, and a missing
                        // list becomes an empty one otherwise.
                        AddToListScenario(
                            scenarioEvent = AddToListEvent.AddToList,
                            componentName = AddToListComponentName.DynamicAddToListComponentName(componentName),
                            pageName = pageName.analyticsPageName,
                            addToListProducts = listOf(product.toLegacyAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                activeModality = activeModality,
                                quantity = quantity
                            )),
                            scenarioSearch = searchInfo?.let {
                                // This is fully qualified because the imported AddToListSearch
                                // from analytics.definitions has the same simple name.
                                com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch.IsFromSearch(
                                    it.searchType.getAddToListSearchType(it.searchTerm, it.productSearchId)
                                )
                            }
                                ?: com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch.IsNotFromSearch,
                            filter = if (searchInfo?.filterDataResult?.filterChoices.isNullOrEmpty()
                                && searchInfo?.filterDataResult?.filterOptions.isNullOrEmpty())
                                            AddToListFilter.IsNotFromFilter else AddToListFilter.IsFromFilter(
                                (searchInfo?.filterDataResult?.filterChoices ?: listOf()).joinToString(),
                                (searchInfo?.filterDataResult?.filterOptions ?: listOf()).joinToString()
                            ),
                            postOrder =
                                if (isFromModify) {
                                    // As in the cart event, isFromModify alone decides the branch,
                                    // and a null orderId becomes an empty string.
                                    AddToListPostOrder.IsFromProstOrder(orderId ?: "")
                                } else {
                                    AddToListPostOrder.IsNotFromPostOrder
                                },
                            weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                            coupon = product.getAnalyticsLegacyAddToListCoupons(),
                            specificLocation = itemIndex
                        )
                    }
                )
    }
}

/**
 * How a list add's search is reported: a predictive search with its term and search id, any other
 * search as a list search for its term.
 */
private fun SearchType?.getAddToListSearchType(searchTerm: String?, productSearchId: String?): AddToListSearchType =
    if (this == SearchType.Predictive) {
        AddToListSearchType.Predictive(searchTerm.orEmpty(), productSearchId)
    } else {
        AddToListSearchType.List(searchTerm.orEmpty())
    }
