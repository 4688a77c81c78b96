/*
 * Defines the analytics events that the product details page reports, each holding the values
 * captured at the moment of a user action. Every event except the failure event returns two
 * facets: a behavioral facet that builds the current-schema event, and a scenario facet that
 * builds the legacy scenario from the same fields. Both facets are built from the same constructor
 * values, so one event instance yields matching records in both schemas. Because each facets
 * property is a custom getter, the list and its lambdas are built again on every read, and each
 * instance holds no state beyond its constructor values.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.scenarios.EngageModalityDrawer
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.RemoveIt
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.ViewCoupon
import com.taltelin.analytics.scenarios.ViewInfo
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.transform.addToCartAnalyticsSearchInfoV1
import com.taltelin.mobile.analytics.transform.analyticsIsYellowTag
import com.taltelin.mobile.analytics.transform.coupons
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.getLegacyNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.getNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.toAddToCartFulfillmentMethod
import com.taltelin.mobile.analytics.transform.toAnalyticProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsCouponCardCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsLoadCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsRemoveItProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsViewCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsViewCouponProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsViewProductProduct
import com.taltelin.mobile.analytics.transform.toEngageModalityDrawerProduct
import com.taltelin.mobile.analytics.transform.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsEngageModalityDrawerProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsRemoveItProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsViewProductProduct
import com.taltelin.mobile.analytics.transform.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EngageModalityDrawerScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ItemType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure

/**
 * Silences the long-parameter-list and max-line-length checks, which the wide event constructors
 * and fully qualified data classification names would otherwise trip.
 */
@Suppress("LongParameterList", "MaxLineLength")
sealed class ProductDetailsAnalyticsEvents : Event {
    /**
     * Shared by every subclass, so all events from this page carry the same description whatever
     * action they record.
     */
    override val description: String
        get() = "Product Details Page Analytics"

    /**
     * Records a page view. The caller supplies the page name, so the same event can report any
     * page value and is not tied to the product details page.
     */
    data class PDPPageInitEvent(val pageName: AppPageName) : ProductDetailsAnalyticsEvents() {
        /**
         * The behavioral PageView takes the AppPageName directly, while the legacy InitAppScenario
         * takes the string form from getAnalyticsPageName().
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Like every behavioral event in this class, it is tagged with the
                    // HighlyPrivateLinkedPersonalInformation classification.
                    PageView(
                        pageName = pageName,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // Needs the converted page name because the legacy scenario does not accept
                    // AppPageName itself.
                    InitAppScenario(
                        pageName = pageName.getAnalyticsPageName()
                    )
                }
            )
    }

    /**
     * Holds one add-to-cart action. The optional fields map to null or "not from" values: with
     * searchData null, the behavioral event gets a null searchItemOnTimeInfo and the legacy
     * scenario gets IsNotFromSearch. orderNumber defaults to null, so callers outside a modify
     * flow can omit it.
     */
    data class PDPAddToCartEvent(
        val source: ComponentSource,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val selectedModality: ModalityType,
        val activeModality: ModalityType,
        val isFromModify: Boolean,
        val orderNumber: String? = null,
        val quantity: Int,
        val baskedId: String,
        val searchData: SearchInfo?,
        val itemIndex: Int?
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets receive the same product conversion inputs (initialAdd, quantity, both
         * modalities, and isMonetized read from the product), so the two schemas report matching
         * product details.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // selectedModality, not activeModality, decides the fulfillment method. A
                    // product added for a modality other than the active one is therefore reported
                    // under the one the user picked. itemIndex is widened to Long only when
                    // present, so null stays null.
                    AddToCart(
                        component = source.getComponentName(),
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
                        pageName = AppPageName.ProductsDetail,
                        searchItemOnTimeInfo = searchData?.addToCartAnalyticsSearchInfoV1(),
                        dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // Unlike the behavioral event, the legacy scenario folds the basket id into a
                    // modality-specific type through selectedModality.toFulfillmentBasketIDType.
                    // It takes the component name from the legacy mapping on ComponentSource.
                    AddToCartScenario(
                        componentName = source.getLegacyComponentName(),
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        products = listOf(
                            product.toLegacyAnalyticsAddToCartProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = activeModality,
                                selectedModality = selectedModality,
                                isMonetized = product.isMonetized
                            )
                        ),
                        fulfillmentBasketIDType = selectedModality.toFulfillmentBasketIDType(
                            basketId = baskedId
                        ),
                        searchCriteria = searchData?.addToCartAnalyticsSearchInfo()
                            ?: AddToCartSearch.IsNotFromSearch,
                        postOrder = if (isFromModify) {
                            // When isFromModify is true but orderNumber is null, orEmpty() passes
                            // "", so the scenario is still marked as post-order with an empty id.
                            AddToCartPostOrder.IsFromPostOrder(orderNumber.orEmpty())
                        } else {
                            // The order number is dropped here even when present. For example,
                            // isFromModify false with orderNumber "123" gives IsNotFromPostOrder,
                            // while the behavioral AddToCart above still sends orderId "123".
                            AddToCartPostOrder.IsNotFromPostOrder
                        },
                        coupons = product.getAnalyticsLegacyAddToCartCoupon()
                    )
                }
            )
    }

    /**
     * Records a removal from the cart. It carries quantity and numberOfUnits as separate values
     * and passes both unchanged into each product conversion.
     */
    data class PDPRemoveFromCartEvent(
        val source: ComponentSource,
        val activeModality: ModalityType,
        val product: EnrichedProduct,
        val quantity: Int,
        val numberOfUnits: Int
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets use activeModality as the modality type, since this event takes no selected
         * modality.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // itemType is the private constant "cart item" from the companion object, not
                    // an enum like the legacy side. The product goes in a one-element list under
                    // the parameter name product.
                    RemoveIt(
                        component = source.getComponentName(),
                        itemType = CART_ITEM,
                        page = AppPageName.ProductsDetail,
                        product = listOf(
                            product.toAnalyticsRemoveItProduct(
                                modalityType = activeModality,
                                quantity = quantity,
                                numberOfUnits = numberOfUnits
                            )
                        ),
                        dataClassification = RemoveIt.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy scenario expresses the item kind by wrapping the product list in
                    // ItemType.CartItem instead of passing a separate item-type string.
                    RemoveItScenario(
                        page = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        component = source.getLegacyComponentName(),
                        itemDetails = ItemType.CartItem(
                            listOf(
                                product.toLegacyAnalyticsRemoveItProduct(
                                    modalityType = activeModality,
                                    quantity = quantity,
                                    numberOfUnits = numberOfUnits
                                )
                            )
                        )
                    )
                }
            )
    }

    /**
     * Records adding a product to a list. It mirrors the add-to-cart event but has no selected
     * modality, basket or search data, and its order id is named orderId.
     */
    data class PDPAddToListEvent(
        val source: ComponentSource,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val activeModality: ModalityType,
        val isFromModify: Boolean,
        val orderId: String?,
        val quantity: Int,
        val itemIndex: Int?
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets pass itemIndex, but as Long? to the behavioral event and as the raw Int? to
         * the legacy scenario, so each receives the type its schema expects.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Coupons come from the product's coupons property, the same source as the
                    // behavioral add-to-cart event. The legacy side uses a list-specific coupon
                    // transform instead.
                    AddToList(
                        componentName = source.getComponentName(),
                        coupons = product.coupons,
                        itemIndex = itemIndex?.toLong(),
                        orderId = orderId,
                        products = listOf(
                            product.toAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = activeModality
                            )
                        ),
                        pageName = AppPageName.ProductsDetail,
                        dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The search, filter and weekly-ad fields are fixed to their "not from"
                    // values, because this page never reports these as coming from those flows.
                    // The component name comes from a list-specific legacy mapping on
                    // ComponentSource.
                    AddToListScenario(
                        scenarioEvent = AddToListEvent.AddToList,
                        componentName = source.getLegacyAddToListComponentName(),
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        addToListProducts = listOf(
                            product.toLegacyAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                activeModality = activeModality,
                                quantity = quantity
                            )
                        ),
                        scenarioSearch = AddToListSearch.IsNotFromSearch,
                        filter = AddToListFilter.IsNotFromFilter,
                        postOrder = if (isFromModify) {
                            // A null orderId becomes "" through orEmpty(), so a modify flow
                            // without an id is still flagged post-order. The behavioral AddToList
                            // above still receives the raw nullable orderId.
                            AddToListPostOrder.IsFromProstOrder(orderId.orEmpty())
                        } else {
                            // With isFromModify false, the legacy scenario drops any orderId even
                            // when one was given.
                            AddToListPostOrder.IsNotFromPostOrder
                        },
                        weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                        coupon = product.getAnalyticsLegacyAddToListCoupons(),
                        itemIndex = itemIndex
                    )
                }
            )
    }

    /**
     * Records a product view. itemIndex is a non-null Int here, unlike the other events, so both
     * facets always receive a position.
     */
    data class PDPViewProductEvent(
        val source: ComponentSource,
        val itemIndex: Int,
        val product: EnrichedProduct,
        val activeModality: ModalityType,
        val orderId: String?
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * product.analyticsIsYellowTag(activeModality) is evaluated once in each facet builder, so
         * both schemas derive the flag from the same product and modality.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The nutrition rating is computed from the product for the current schema,
                    // separately from the legacy rating below. itemIndex is widened to Long.
                    ViewProduct(
                        componentName = source.getComponentName(),
                        product = product.toAnalyticsViewProductProduct(
                            isYellowTag = product.analyticsIsYellowTag(activeModality)
                        ),
                        itemIndex = itemIndex.toLong(),
                        orderNumber = orderId,
                        nutritionRating = product.getNutritionRatingInformation(),
                        page = AppPageName.ProductsDetail,
                        dataClassification = ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy component name is derived from ComponentSource using itemIndex.
                    // Mega-event and recipe markers are fixed to their "not" values for every view
                    // on this page.
                    ViewProductScenario(
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        component = source.getLegacyViewProductComponentName(itemIndex = itemIndex),
                        products = listOf(
                            product.toLegacyAnalyticsViewProductProduct(
                                analyticsIsYellowTag = product.analyticsIsYellowTag(activeModality),
                                isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                                productRecipe = ProductRecipe.IsNotRecipe
                            )
                        ),
                        nutritionRating = product.getLegacyNutritionRatingInformation()
                    )
                }
            )
    }

    /**
     * Records clipping a coupon shown with a product. The component is not caller-supplied: the
     * behavioral side uses the literal "product details" and the legacy side uses
     * ComponentName.ProductDetails.
     */
    data class PdpClipCouponEvent(
        val coupon: Coupon,
        val product: EnrichedProduct,
        val activeModality: ModalityType
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Each facet carries exactly one coupon and one product, each wrapped in a single-element
         * list.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The product entry comes from ProductAnalyticBuilder.getLoadCouponProduct
                    // with the active modality, rather than from an extension on the product as in
                    // the cart and list events.
                    LoadCoupon(
                        component = "product details",
                        coupons = listOf(
                            coupon.toAnalyticsCouponCardCoupon()
                        ),
                        page = AppPageName.ProductsDetail,
                        product = listOf(
                            ProductAnalyticBuilder.getLoadCouponProduct(
                                enrichedProduct = product,
                                modalityType = activeModality
                            )
                        ),
                        dataClassification = LoadCoupon.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The coupon is converted with two null arguments, and the product with a
                    // different builder method, getLoadCouponProductAnalyticData. Search and
                    // recipe origin are fixed to "not from".
                    LoadCouponScenario(
                        component = ComponentName.ProductDetails,
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        itemDetails = listOf(
                            coupon.toAnalyticsLoadCoupon(null, null)
                        ),
                        searchCriteria = LoadCouponSearch.IsNotFromSearch,
                        isFromRecipes = LoadCouponRecipe.IsNotFromRecipe,
                        product = listOf(
                            ProductAnalyticBuilder.getLoadCouponProductAnalyticData(
                                enrichedProduct = product,
                                modalityType = activeModality
                            )
                        )
                    )
                }
            )
    }

    /**
     * Records that a coupon was seen alongside the product. The shape is close to the clip event
     * but it reports a viewed count.
     */
    data class PdpViewCouponEvent(
        val coupon: Coupon,
        val product: EnrichedProduct,
        val activeModality: ModalityType
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets state that exactly one coupon was viewed: 1L for the behavioral event and 1
         * for the legacy scenario, matching their one-element coupon lists.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // isShared is always false. The card coupon's isEcoupon flag is taken from
                    // coupon.isAddedToCard, so a coupon already on the card is reported
                    // differently from one that is not.
                    ViewCoupon(
                        isShared = false,
                        component = "product details",
                        coupons = listOf(
                            coupon.toAnalyticsCouponCardCoupon(
                                isEcoupon = coupon.isAddedToCard
                            )
                        ),
                        couponsViewed = 1L,
                        pageName = AppPageName.ProductsDetail,
                        products = listOf(
                            product.toAnalyticsViewCouponProduct(
                                activeModality = activeModality
                            )
                        ),
                        dataClassification = ViewCoupon.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // Like the clip event, the coupon is converted with two null arguments. The
                    // product comes from ProductAnalyticBuilder, here via the view-coupon variant.
                    ViewCouponScenario(
                        component = ViewCouponComponentName.ProductDetails,
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        coupons = listOf(
                            coupon.toAnalyticsViewCoupon(null, null)
                        ),
                        search = ViewCouponSearch.IsNotFromSearch,
                        recipe = ViewCouponRecipe.IsNotFromRecipe,
                        products = listOf(
                            ProductAnalyticBuilder.getViewCouponProductAnalyticData(
                                enrichedProduct = product,
                                modalityType = activeModality
                            )
                        ),
                        couponViewedCount = 1
                    )
                }
            )
    }

    /**
     * A singleton because it has no inputs: every sign-in navigation from this page yields
     * identical facets.
     */
    object SignInEvent : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets record the usage context "sign in" with no destination and no item index.
         * The legacy side marks it as not leaving the app.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // destination and itemIndex are explicitly null, which corresponds to
                    // PDPStartNavigateEvent with urlLink and itemIndex left null and usageContext
                    // "sign in".
                    StartNavigate(
                        componentName = "product details",
                        usageContext = "sign in",
                        destination = null,
                        itemIndex = null,
                        pageName = AppPageName.ProductsDetail,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The usage context is wrapped in UsageContext.Custom because the legacy
                    // scenario expects that type rather than a plain string.
                    StartNavigateScenario(
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        componentName = ComponentName.ProductDetails,
                        usageContext = UsageContext.Custom("sign in"),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = null
                    )
                }
            )
    }

    /**
     * Records an interaction with the modality drawer. The caller supplies the action, the number
     * of modalities on offer and an optional position.
     */
    data class PdpEngageWithModalityDrawerEvent(
        val action: EngageModalityDrawerAction,
        val product: EnrichedProduct,
        val numberOfModalitiesAvailable: Int,
        val itemIndex: Int?
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * The action maps to a different engagement activity per schema, via getEngagementActivity
         * and getLegacyEngagementActivity on EngageModalityDrawerAction.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // A null itemIndex becomes 0L here, unlike the other events, which keep null.
                    // For example, itemIndex null gives 0 in this event but null in the legacy
                    // scenario below.
                    EngageModalityDrawer(
                        component = "product details",
                        engagementActivity = action.getEngagementActivity(),
                        itemIndex = itemIndex?.toLong() ?: 0L,
                        numberOfModalities = numberOfModalitiesAvailable.toLong(),
                        product = listOf(toEngageModalityDrawerProduct(product)),
                        page = AppPageName.ProductsDetail,
                        dataClassification = EngageModalityDrawer.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // numberOfModalities and itemIndex are passed as plain Int and Int?, so a
                    // missing index stays null on this side.
                    EngageModalityDrawerScenario(
                        page = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        component = ComponentName.ProductDetails,
                        itemIndex = itemIndex,
                        engagementActivity = action.getLegacyEngagementActivity(),
                        numberOfModalities = numberOfModalitiesAvailable,
                        product = listOf(
                            product.toLegacyAnalyticsEngageModalityDrawerProduct()
                        )
                    )
                }
            )
    }
    /**
     * Records navigation started from the page. usageContext is free text and urlLink decides
     * whether the legacy scenario counts it as leaving the app.
     */
    data class PDPStartNavigateEvent(
        val usageContext: String,
        val urlLink: String?,
        val itemIndex: Int? = null
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * Both facets share the fixed product details component and page. Only usageContext,
         * urlLink and itemIndex vary per instance.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // urlLink is passed through as the destination unchanged, including a blank
                    // string, which the legacy side treats as no link.
                    StartNavigate(
                        componentName = "product details",
                        usageContext = usageContext,
                        destination = urlLink,
                        itemIndex = itemIndex?.toLong(),
                        pageName = AppPageName.ProductsDetail,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The free-text usage context is wrapped in UsageContext.Custom.
                    StartNavigateScenario(
                        pageName = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        componentName = ComponentName.ProductDetails,
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = if (urlLink.isNullOrBlank()) {
                            // isNullOrBlank treats null, "" and "   " alike, so any of them gives
                            // IsNotLeavingApp. Only a non-blank urlLink produces IsLeavingApp with
                            // that link.
                            StartNavigateExitApp.IsNotLeavingApp
                        } else StartNavigateExitApp.IsLeavingApp(urlLink),
                        itemIndex = itemIndex
                    )
                }
            )
    }

    /**
     * Records that an information section was viewed. ViewInfoComponent supplies what was viewed,
     * and basketId ties it to the basket.
     */
    data class PDPViewInfoEvent(
        val infoComponent: ViewInfoComponent,
        val product: EnrichedProduct,
        val basketId: String
    ) : ProductDetailsAnalyticsEvents() {
        /**
         * The behavioral event takes the infoViewed value directly. The legacy scenario derives
         * its value from the component with the product and basket id, so both inputs reach the
         * legacy record only through getLegacyInfoViewed.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The product goes in as a one-element list via toAnalyticProduct. The basket
                    // id is a separate field here rather than part of the info value.
                    ViewInfo(
                        componentName = ViewInfo.ComponentName.ProductDetails,
                        infoViewed = infoComponent.infoViewed,
                        basketId = basketId,
                        page = AppPageName.ProductsDetail,
                        product = listOf(product.toAnalyticProduct()),
                        dataClassification = ViewInfo.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // Carries no product or basket field of its own. Those details reach it only
                    // inside the infoViewed value.
                    ViewInfoScenario(
                        page = AppPageName.ProductsDetail.getAnalyticsPageName(),
                        componentName = ViewInfoComponentName.ProductDetails,
                        infoViewed = infoComponent.getLegacyInfoViewed(product, basketId)
                    )
                }
            )
    }

    /**
     * Reports a caught exception instead of a user action. It is the only subclass without
     * behavioral or scenario facets.
     */
    data class NonFatalExcept(val message: String, val exception: Exception) :
        ProductDetailsAnalyticsEvents() {
        /**
         * The single Failure facet uses the message as its description and attaches the exception.
         */
        override val facets: List<Facet>
            get() = listOf(
                Failure(
                    description = message,
                    exception = exception
                )
            )
    }

    /**
     * Holds the constant shared by the facet builders of the removal event.
     */
    companion object {
        /**
         * The item type string used by the behavioral RemoveIt event. The legacy scenario
         * expresses the same kind through ItemType.CartItem.
         */
        private const val CART_ITEM = "cart item"
    }
}
