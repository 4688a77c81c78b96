/*
 * Builds the top section of a product page from an enriched product: upc, image URLs in list
 * order, display title, the per-modality price rows from ProductPriceSavingsWrapper.buildList, and
 * optional unavailable messages.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

data class ProductTopSectionWrapper(
    val upc: String,
    val images: List<String>,
    val productName: String,
    val priceSavingsWrapper: List<ProductPriceSavingsWrapper>,
    val unavailableMessages: Map<ModalityType, String>? = null,
) {
    companion object {
        fun build(product: EnrichedProduct): ProductTopSectionWrapper {
            return ProductTopSectionWrapper(
                upc = product.upc,
                images = product.imageList.map { image ->
                    image.imageUrl
                },
                productName = product.displayTitle,
                priceSavingsWrapper = ProductPriceSavingsWrapper.buildList(product),
                unavailableMessages = getUnavailableMessages(product),
            )
        }

        private fun getUnavailableMessages(
            product: EnrichedProduct,
        ): Map<ModalityType, String>? {
            // Returns null when any fulfillment option exists; otherwise it maps each detail's
            // modality type to its unavailable text. For example, no options and details for two
            // modalities give a two-entry map, and if two details share a type, associateBy keeps
            // the later one.
            return if (product.fulfillmentOptions?.isNotEmpty() == true) {
                null
            } else {
                product.fulfillmentDetails.associateBy(
                    keySelector = { fulfillmentDetails -> fulfillmentDetails.type },
                    valueTransform = { fulfillmentDetails ->
                        fulfillmentDetails.unavailableReasonMessageText
                    },
                )
            }
        }
    }
}
