package com.taltelin.mobile.startmycart.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.Filter
import com.taltelin.analytics.definitions.LegacyFilter
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.analyticsLegacyAddToCartCoupon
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
            // Null filter lists are sent as empty lists. Every other filter field is fixed to not
            // applicable, with -1 in the numeric slot. initialAdd is sent as hasIncreased and
            // isFavoriteProduct as isCurrentUserProduct. The basket id goes out as eventValue. The
            // fulfillment method follows the active modality, not the product's modality.
            AddToCart(
                component = componentName.value,
                order = listOf(
                    product.toAnalyticsAddToCartProduct(
                        hasIncreased = initialAdd,
                        numberOfUnit = numberOfUnits,
                        activeModality = activeModality,
                        productModality = productModality,
                        isCurrentUserProduct = isFavoriteProduct
                    )
                ),
                eventValue = basketID,
                fulfillmentMethod = activeModality.toAddToCartFulfillmentMethod(),
                itemIndex = itemIndex,
                pageName = appPageName,
                filters = LegacyFilter(
                    filterChoices.orEmpty(),
                    filterOptions.orEmpty(),
                    LegacyFilter.FilterDesign.NotApplicable,
                    LegacyFilter.FilterApplication.NotApplicable,
                    -1L,
                    Filter.FilterDesign.NotApplicable.value,
                    LegacyFilter.FilterSource.NotApplicable
                ),
                dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        // Legacy scenario
        BehavioralAnalyticsFacet.Scenario {
            // The legacy scenario takes the typed component and page name instead of their string
            // values. Its index is an Int, so itemIndex is narrowed with toInt: a null index stays
            // null, and a value beyond Int range wraps, for example 2147483648 becomes
            // -2147483648. The search and post-order flags are always the "not" variants, because
            // this event comes only from the savings page.
            AddToCartScenario(
                component = componentName,
                pageName = analyticsPageName,
                products = listOf(
                    product.toLegacyAnalyticsAddToCartProduct(
                        hasIncreased = initialAdd,
                        numberOfUnit = numberOfUnits,
                        activeModality = activeModality,
                        productModality = productModality,
                        isCurrentUserProduct = isFavoriteProduct
                    )
                ),
                fulfillmentBasketIDType = fulfillmentBasketIDType,
                isFromSearch = AddToCartSearch.IsNotFromSearch,
                filter = AnalyticsObject.LegacyFilter(
                    filterChoices.orEmpty(),
                    filterOptions.orEmpty(),
                    AnalyticsObject.FilterDesign.NotApplicable,
                    AnalyticsObject.FilterApplication.NotApplicable,
                    -1,
                    AnalyticsObject.FilterApplication.NotApplicable.value,
                    AnalyticsObject.FilterSourceType.NotApplicable
                ),
                isFromPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
                couponView = product.analyticsLegacyAddToCartCoupon,
                itemIndex = itemIndex?.toInt()
            )
        }
    )
}
