/*
 * Turns four product-carousel interactions into telemetry events: viewing a product, adding it to
 * the cart, adding it to a list, and starting sign-in. Each interaction is a data-class subtype of
 * one sealed event. Each subtype's facets getter returns two facets built from the same fields: a
 * BehavioralAnalyticsFacet wrapping the newer analytics model, and a
 * BehavioralAnalyticsFacet.Scenario wrapping the legacy scenario model. Product fields reach both
 * models through imported extension transforms on EnrichedProduct. The events hold no mutable
 * state, and callers need not call anything in a set order.
 */
package com.taltelin.mobile.productcarousel.builder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.LegacyFilter
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.transform.analyticsIsYellowTag
import com.taltelin.mobile.analytics.transform.coupons
import com.taltelin.mobile.analytics.transform.toAddToCartFulfillmentMethod
import com.taltelin.mobile.analytics.transform.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfoV1
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.getNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.getLegacyNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.toAnalyticsViewProductProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsViewProductProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Analytics event for the Product Carousel. See [Facet] for the facets produced.
 */
sealed class ProductCarouselAnalyticsEvent : Event {

    /**
     * Every subtype returns this same string, so consumers cannot tell events apart by description
     * and must inspect the subtype or its facets.
     */
    override val description: String
        get() = "Product Carousel Analytics"

    /**
     * Holds the inputs for a product view. itemIndex is an Int that the new model receives widened
     * to Long, while the legacy component receives it unchanged.
     */
    data class CarouselViewProductEvent(
        val componentName: String,
        val pageName: AppPageName,
        val product: EnrichedProduct,
        val itemIndex: Int,
        val activeModality: ModalityType,
        val orderId: String?,
        val searchData: SearchInfo?,
        val dataClassification: ViewProduct.DataClassification
    ) : ProductCarouselAnalyticsEvent() {

        /**
         * Because facets is a getter, each read builds a fresh two-element list in a fixed order:
         * the new-model facet first, then the legacy scenario facet.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The yellow-tag flag is derived from activeModality, so the same product can
                    // report a different flag under a different modality. orderId is nullable and
                    // passes through as orderNumber without a fallback.
                    ViewProduct(
                        componentName = componentName,
                        product = product.toAnalyticsViewProductProduct(
                            isYellowTag = product.analyticsIsYellowTag(activeModality),
                        ),
                        itemIndex = itemIndex.toLong(),
                        orderNumber = orderId,
                        nutritionRating = product.getNutritionRatingInformation(),
                        page = pageName,
                        dataClassification = dataClassification,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy view always marks the product as not from a mega event and not a
                    // recipe. The component pairs the carousel name with the raw Int index, and
                    // the page is converted through analyticsPageName.
                    ViewProductScenario(
                        component = ViewProductComponent.DynamicCategoryTitle(componentName, itemIndex),
                        products = listOf(
                            product.toLegacyAnalyticsViewProductProduct(
                                analyticsIsYellowTag = product.analyticsIsYellowTag(activeModality),
                                isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                                productRecipe = ProductRecipe.IsNotRecipe,
                            )
                        ),
                        pageName = pageName.analyticsPageName,
                        nutritionRating = product.getLegacyNutritionRatingInformation(),
                    )
                }
            )
    }

    /**
     * orderNumber defaults to null and is the only parameter with a default. itemIndex is nullable
     * here, unlike in the view and list events.
     */
    data class CarouselAddToCartEvent(
        val componentName: String,
        val pageName: AppPageName,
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
        val dataClassification: AddToCart.DataClassification
    ) : ProductCarouselAnalyticsEvent() {

        /**
         * Both facets take the same product, quantity and both modalities, so the new and legacy
         * cart records describe the same add.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The fulfillment method is derived from selectedModality, not activeModality.
                    // The nullable index is mapped with a safe call: an index of 3 becomes 3L, and
                    // null stays null rather than failing.
                    AddToCart(
                        component = componentName,
                        products = listOf(
                            product.toAnalyticsAddToCartProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = activeModality,
                                selectedModality = selectedModality,
                                isMonetized = product.isMonetized
                            )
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
                    // The legacy cart scenario wraps the name in ComponentName.Custom and maps the
                    // basket id through selectedModality.toFulfillmentBasketIDType. When
                    // searchData is null, searchCriteria falls back to IsNotFromSearch.
                    AddToCartScenario(
                        componentName = ComponentName.Custom(componentName),
                        pageName = pageName.analyticsPageName,
                        products = listOf(
                            product.toLegacyAnalyticsAddToCartProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = activeModality,
                                selectedModality = selectedModality,
                                isMonetized = product.isMonetized
                            )
                        ),
                        fulfillmentBasketIDType = selectedModality.toFulfillmentBasketIDType(baskedId),
                        searchCriteria = searchData?.addToCartAnalyticsSearchInfo()
                            ?: com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch.IsNotFromSearch,
                        postOrder = if (!isFromModify) {
                            // When isFromModify is false, orderNumber is ignored even if the
                            // caller set one.
                            AddToCartPostOrder.IsNotFromPostOrder
                        } else {
                            // When isFromModify is true but orderNumber is null, orEmpty passes an
                            // empty string, so the post-order variant is still chosen.
                            AddToCartPostOrder.IsFromPostOrder(orderNumber.orEmpty())
                        },
                        coupons = product.getAnalyticsLegacyAddToCartCoupon()
                    )
                }
            )
    }

    /**
     * Add-to-list carries no selected modality and no basket id, unlike the cart event. Only
     * activeModality feeds the product transforms.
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
        val dataClassification: AddToList.DataClassification
    ) : ProductCarouselAnalyticsEvent() {
        /**
         * Facets are built in the same new-then-legacy order as the other events, each from the
         * same product, quantity and index.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The new model takes coupons from product.coupons, while the legacy scenario
                    // takes them from getAnalyticsLegacyAddToListCoupons, so the two coupon shapes
                    // come from different transforms.
                    AddToList(
                        componentName = componentName,
                        coupons = product.coupons,
                        itemIndex = itemIndex.toLong(),
                        orderId = orderId,
                        products = listOf(
                            product.toAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = activeModality
                            )
                        ),
                        pageName = pageName,
                        dataClassification = dataClassification,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy product transform receives initialAdd and activeModality by
                    // position and quantity by name, so reordering its parameters would silently
                    // swap values. The scenario event is always AddToList, and weeklyAd is always
                    // IsNotFromWeeklyAd.
                    AddToListScenario(
                        scenarioEvent = AddToListEvent.AddToList,
                        componentName = AddToListComponentName.DynamicAddToListComponentName(componentName),
                        pageName = pageName.analyticsPageName,
                        addToListProducts = listOf(
                            product.toLegacyAnalyticsAddToListProduct(
                                initialAdd,
                                activeModality,
                                quantity = quantity
                            )
                        ),
                        filter = searchInfo
                            ?.filterDataResult
                            ?.let { filterDataResult ->
                                when {
                                    // The result is IsNotFromFilter in three cases: searchInfo is
                                    // null, filterDataResult is null (both via the trailing
                                    // elvis), or both filter lists are null or empty.
                                    filterDataResult.filterChoices.isNullOrEmpty() && filterDataResult.filterOptions.isNullOrEmpty() -> {
                                        AddToListFilter.IsNotFromFilter
                                    }
                                    else -> {
                                        // Either list may still be null or empty here, because
                                        // only one needs content to reach this branch. orEmpty
                                        // then yields an empty string. With joinToString's default
                                        // ", " separator, choices ["A","B"] and options null give
                                        // "A, B" and "".
                                        AddToListFilter.IsFromFilter(
                                            filterDataResult.filterChoices.orEmpty().joinToString(),
                                            filterDataResult.filterOptions.orEmpty().joinToString()
                                        )
                                    }
                                }
                            }
                            ?: AddToListFilter.IsNotFromFilter,
                        postOrder = if (!isFromModify) {
                            // As in the cart event, an orderId supplied outside a modify flow is
                            // dropped.
                            AddToListPostOrder.IsNotFromPostOrder
                        } else {
                            // A modify flow with a null orderId still yields this post-order
                            // variant, with an empty string as its id.
                            AddToListPostOrder.IsFromProstOrder(orderId.orEmpty())
                        },
                        weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                        coupon = product.getAnalyticsLegacyAddToListCoupons(),
                        itemIndex = itemIndex
                    )
                },
            )
    }

    /**
     * Sign-in start carries no product, modality or index, only where the sign-in began.
     */
    data class CarouselSignInStartEvent(
        val componentName: String,
        val pageName: AppPageName,
        val dataClassification: SignInStart.DataClassification,
    ) : ProductCarouselAnalyticsEvent() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The carousel name goes into componentSource, not into a field named
                    // componentName.
                    SignInStart(
                        componentSource = componentName,
                        pageName = pageName,
                        dataClassification = dataClassification,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy sign-in scenario wraps the same name in ComponentName.Custom and
                    // converts the page through analyticsPageName, matching the cart scenario's
                    // handling.
                    SignInStartScenario(
                        componentName = ComponentName.Custom(componentName),
                        pageName = pageName.analyticsPageName,
                    )
                }
            )
    }
}
