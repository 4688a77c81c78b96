/*
 * A sealed base for view-product events with one fixed description. Its one subtype reports a
 * single product view to a behavioral record and to a legacy scenario. The yellow-tag flag is
 * computed once, when the event is built, and both records share it. The page arrives as an
 * AppPageName and is converted through analyticsPageName for the legacy scenario.
 */
package com.taltelin.mobile.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.transform.analyticsIsYellowTag
import com.taltelin.mobile.analytics.transform.getLegacyNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.getNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.toAnalyticsViewProductProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsViewProductProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/** A product opened from a list of products: its position and the page that listed it. */
sealed class ViewProductAnalyticsEvent : Event {
    /**
     * Every subtype gets this same constant unless it overrides it.
     */
    override val description: String
        get() = "View Product"

    /**
     * [componentName] names the list as analytics 1.0 reports it; [component] as the legacy
     * scenario does. Without a [modalityType] the product is not reported as a yellow tag.
     */
    data class ViewProductEvent(
        val product: EnrichedProduct,
        val modalityType: ModalityType?,
        val componentName: String,
        val position: Int,
        val pageName: AppPageName,
        val component: ViewProductComponent,
        val orderId: String? = null,
        val dataClassification: ViewProduct.DataClassification =
            ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation,
    ) : ViewProductAnalyticsEvent() {
        /**
         * This is an initializer, not a getter, so it is evaluated once at construction. A null
         * modality gives false without asking the product. Otherwise the flag is whether the
         * product has a promo price in that modality. For example, PICKUP with a promo price gives
         * true.
         */
        private val isYellowTag = modalityType?.let { product.analyticsIsYellowTag(it) } ?: false

        /**
         * This getter yields two facets: the behavioral record first, then the legacy scenario.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The product values are built with no modality, so they carry no price. The
                    // index becomes a Long. orderNumber is null unless an orderId was given. The
                    // data classification defaults to HighlyPrivateLinkedPersonalInformation.
                    ViewProduct(
                        componentName = componentName,
                        product = product.toAnalyticsViewProductProduct(isYellowTag = isYellowTag),
                        itemIndex = position.toLong(),
                        orderNumber = orderId,
                        nutritionRating = product.getNutritionRatingInformation(),
                        page = pageName,
                        dataClassification = dataClassification,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy scenario gets a one-entry product list, marked as not from a mega
                    // event and not a recipe. It takes its nutrition rating from the legacy
                    // getter.
                    ViewProductScenario(
                        component = component,
                        products = listOf(
                            product.toLegacyAnalyticsViewProductProduct(
                                analyticsIsYellowTag = isYellowTag,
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
}
