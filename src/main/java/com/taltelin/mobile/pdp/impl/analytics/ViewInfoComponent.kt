/*
 * Names the info sections a product details page can show and maps each of them to two analytics
 * forms: a ViewInfo.InfoViewed value and a legacy InfoViewed scenario object. Both mappings are
 * exhaustive whens, so each new constant must be handled in both before the code compiles.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.scenarios.ViewInfo
import com.taltelin.mobile.analytics.transform.toAnalyticsViewProductInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Define a data type for Product Detail Info views.
 */
enum class ViewInfoComponent {

    ItemDescription,
    SellerShippingAndReturn,
    Nutrition;

    /**
     * Analytics value of the view.
     */
    val infoViewed: ViewInfo.InfoViewed
        get() = when (this) {
            // ItemDescription is reported as Romance; the other two constants keep their own
            // names.
            ItemDescription -> ViewInfo.InfoViewed.Romance
            Nutrition -> ViewInfo.InfoViewed.Nutrition
            SellerShippingAndReturn -> ViewInfo.InfoViewed.SellerShippingAndReturn
        }

    /**
     * For ItemDescription and Nutrition, wraps the product in a one-element list of view product
     * info and attaches the given basket id.
     */
    fun getLegacyInfoViewed(product: EnrichedProduct, baskedId: String): InfoViewed =
        when(this) {
            ItemDescription ->
                com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed.Romance(
                    listOf(product.toAnalyticsViewProductInfo()),
                    baskedId
                )
            Nutrition ->
                com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed.Nutrition(
                    listOf(product.toAnalyticsViewProductInfo()),
                    baskedId
                )
            // This case returns a value that carries no product or basket id, so both arguments
            // are ignored for seller shipping and return.
            SellerShippingAndReturn ->
                com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed
                    .SellerShippingAndReturn
        }
}
