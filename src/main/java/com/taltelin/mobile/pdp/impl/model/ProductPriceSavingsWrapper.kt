/*
 * Builds one price-and-savings row per fulfillment detail of an enriched product, in the product's
 * detail order, each holding that modality's regular price, an optional promo price, a per-unit
 * price string, savings tags and display flags.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

data class ProductPriceSavingsWrapper(
    val modalityType: ModalityType,
    val promoPrice: Double?,
    val regularPrice: Double,
    val unitPrice: String?,
    val showEach: Boolean,
    val showAbout: Boolean,
    val savingTags: List<DisplayTag>?,
) {

    companion object {
        fun buildList(product: EnrichedProduct): List<ProductPriceSavingsWrapper> {
            // The promo price stays null unless the detail marks a promo as available, and an
            // empty tag list becomes null; showEach and showAbout always share one value.
            return product.fulfillmentDetails.map { fulfillmentDetail ->
                ProductPriceSavingsWrapper(
                    modalityType = fulfillmentDetail.type,
                    promoPrice = fulfillmentDetail.promoPriceValue.takeIf { fulfillmentDetail.isPromoPriceAvailable },
                    regularPrice = fulfillmentDetail.regularPrice,
                    unitPrice = fulfillmentDetail.promoOrRegularPricePerUnitString,
                    showEach = product.requiresUnitSizing(),
                    showAbout = product.requiresUnitSizing(),
                    savingTags = fulfillmentDetail.savingsTags?.takeIf { it.isNotEmpty() },
                )
            }
        }
    }
}
