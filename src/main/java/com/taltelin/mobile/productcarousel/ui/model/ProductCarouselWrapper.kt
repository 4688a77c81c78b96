/*
 * Flattens an EnrichedProduct plus the caller's cart and list state into an immutable snapshot for
 * one carousel item. The companion's build is the only entry point shown; it resolves every
 * modality-dependent value (prices, availability, order quantities, savings tag, unavailable
 * message) once against the given ModalityType. The private helper supplies the unavailable
 * message, and no state is shared between calls.
 */
package com.taltelin.mobile.productcarousel.ui.model

import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.util.isAvailable
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcarousel.ui.util.getSizeVariantCount
import com.taltelin.mobile.productcarousel.ui.util.getVariantsCount
import java.math.BigDecimal

/**
 * Wrapper around EnrichedProduct class when displaying products in a carousel.
 */
data class ProductCarouselWrapper(
    val upc: String,
    val imageUrl: String?,
    val regularPrice: BigDecimal,
    val promoPrice: BigDecimal?,
    val title: String,
    val description: String?,
    val listCount: Int,
    val cartCount: Int,
    val multipleCarts: Boolean,
    val isFeatured: Boolean,
    val isAvailable: Boolean,
    val isAvailableOnClickList: Boolean,
    val maxQuantity: Int,
    val minQuantity: Int,
    val showEach: Boolean,
    val showAbout: Boolean,
    val displayTag: DisplayTag?,
    val nutritionalRating: Int?,
    val variantsCountMap: Map<String, Int>?,
    val sizeVariantCount: Int?,
    val unavailableMessage: String?
) {
    /**
     * Arguments to the constructor are positional, so their order must match the declared
     * properties; for example, isFeatured takes isMonetized, and showEach and showAbout both take
     * requiresUnitSizing().
     */
    companion object {

        /**
         * Builder function to create ProductCarouselWrapper instances.
         */
        fun build(
            product: EnrichedProduct,
            cartCount: Int,
            multipleCarts: Boolean,
            listCount: Int,
            modalityType: ModalityType
        ): ProductCarouselWrapper {
            // promoPrice stays null unless isPromoPriceAvailable is true for this modality.
            // Maximum and minimum quantities are converted with toInt().
            return ProductCarouselWrapper(
                product.upc,
                product.primaryImageUrl,
                product.getRegularPriceValue(modalityType),
                product.getPromoPriceValue(modalityType)
                    .takeIf { product.isPromoPriceAvailable(modalityType) },
                product.title,
                product.displaySize,
                listCount,
                cartCount,
                multipleCarts,
                product.isMonetized,
                product.isAvailable(modalityType),
                product.isAvailableOnClickList,
                product.getMaximumOrderQuantity(modalityType).toInt(),
                product.getMinimumOrderQuantity(modalityType).toInt(),
                product.requiresUnitSizing(),
                product.requiresUnitSizing(),
                product.getMatchingFulfillmentDetail(modalityType)?.savingsTags?.firstOrNull {
                    // Keeps the first savings tag that is not GREEN and has pc set. The result is
                    // null when there is no matching fulfillment detail, no tags, or no tag
                    // passes.
                    it.style != DisplayTag.Style.GREEN && it.pc
                },
                product.nutritionalRating?.toIntOrNull(),
                product.getVariantsCount(),
                product.getSizeVariantCount(),
                getUnavailableMessages(product, modalityType)
            )
        }

        /**
         * Gives a message only when the product has no fulfillment options.
         */
        private fun getUnavailableMessages(product: EnrichedProduct, modalityType: ModalityType) =
            if (product.fulfillmentOptions.isNullOrEmpty()) {
                // A blank reason text becomes null, so the card gets either real text or nothing.
                product.getMatchingFulfillmentDetail(modalityType)
                    ?.unavailableReasonMessageText
                    ?.takeIf { it.isNotBlank() }
            } else {
                // Any fulfillment option suppresses the message, whatever the detail's reason text
                // says.
                null
            }
    }
}
