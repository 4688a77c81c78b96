package com.taltelin.mobile.startmycart.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.coupons
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.toAddToCartFulfillmentMethod
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sends usage analytics from savings page when a product is added to cart.
 */
class SavingsAddToCartEvent(
    componentName: ComponentName,
    appPageName: AppPageName,
    analyticsPageName: AnalyticsPageName,
    product: CartProduct,
    basketID: String,
    filterChoices: List<String>?,
    filterOptions: List<String>?,
    itemIndex: Long?,
    initialAdd: Boolean,
    numberOfUnits: Int,
    activeModality: ModalityType,
    productModality: ModalityType,
    fulfillmentBasketIDType: FulfillmentBasketIDType,
    isFavoriteProduct: Boolean
) : Event {

    /**
     * Each add is reported twice, once through the current AddToCart schema and once through the
     * legacy scenario, so a field change must be made in both to keep them in step.
     */
    override val facets: List<Facet> = listOf(
        // Live Analytics
        BehavioralAnalyticsFacet {
            // initialAdd is sent as the product's initial add and the number of units as its
            // quantity; the basket id goes out as the basket. The fulfillment method follows the
            // active modality, not the product's modality.
            AddToCart(
                component = componentName.value,
                products = listOf(
                    product.toAnalyticsAddToCartProduct(
                        initialAdd = initialAdd,
                        quantity = numberOfUnits,
                        activeModality = activeModality,
                        selectedModality = productModality,
                        isMonetized = product.isMonetized
                    )
                ),
                basketId = basketID,
                coupons = product.coupons,
                fulfillmentMethod = activeModality.toAddToCartFulfillmentMethod(),
                itemIndex = itemIndex,
                pageName = appPageName,
                dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        // Legacy scenario
        BehavioralAnalyticsFacet.Scenario {
            // The legacy scenario takes the typed component and page name instead of their string
            // values. Null filter lists are sent as empty lists; every other filter field is fixed
            // to not applicable, with -1 in the numeric slot. The search and post-order flags are
            // always the "not" variants, because this event comes only from the savings page.
            AddToCartScenario(
                componentName = componentName,
                pageName = analyticsPageName,
                products = listOf(
                    product.toLegacyAnalyticsAddToCartProduct(
                        initialAdd = initialAdd,
                        quantity = numberOfUnits,
                        activeModality = activeModality,
                        selectedModality = productModality,
                        isMonetized = product.isMonetized
                    )
                ),
                fulfillmentBasketIDType = fulfillmentBasketIDType,
                searchCriteria = AddToCartSearch.IsNotFromSearch,
                filter = AnalyticsObject.LegacyFilter(
                    filterChoices.orEmpty(),
                    filterOptions.orEmpty(),
                    AnalyticsObject.FilterDesign.NotApplicable,
                    AnalyticsObject.FilterApplication.NotApplicable,
                    -1,
                    AnalyticsObject.FilterApplication.NotApplicable.value,
                    AnalyticsObject.FilterSourceType.NotApplicable
                ),
                postOrder = AddToCartPostOrder.IsNotFromPostOrder,
                coupons = product.getAnalyticsLegacyAddToCartCoupon()
            )
        }
    )
}
