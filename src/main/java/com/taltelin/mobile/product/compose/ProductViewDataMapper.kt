/*
 * Builds the inventory data for a cart product that may be absent. Quantities are resolved for the
 * active modality, and the result also carries an availability state and the add-to-list flag. The
 * modality and the flag are getters over lafSelectors, so they are read again on every use.
 * Missing values fall back to zero or to the companion defaults.
 */
package com.taltelin.mobile.product.compose

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.product.compose.inventory.ProductAvailability
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import javax.inject.Inject

class ProductViewDataMapper @Inject constructor(
    private val lafSelectors: LAFSelectors
) {
    /**
     * One shared fallback, used for a null product and for a product with no fulfilment options
     * and no reason message of its own.
     */
    private val genericUnavailable: ProductAvailability =
        ProductAvailability.Unavailable(Resource(R.string.item_inventory_unavailable))
    private val showAddToList: Boolean
        get() = lafSelectors.closeToStore()
    private val activeModalityType: ModalityType
        get() = lafSelectors.getActiveModalityType()

    /**
     * A null product gives cart 0, list 0, minimum 1 and maximum 99. Its availability still
     * depends on the in-store check below.
     */
    fun getInventoryData(product: CartProduct?): ProductInventory.Data {
        return ProductInventory.Data(
            cartQuantity = product?.getCartQuantity(activeModalityType) ?: 0,
            listQuantity = product?.listQuantity ?: 0,
            minimumQuantity = product?.getMinimumOrderQuantity(activeModalityType)
                ?: DEFAULT_MINIMUM_QUANTITY,
            maximumQuantity = product?.getMaximumOrderQuantity(activeModalityType)
                ?: DEFAULT_MAXIMUM_QUANTITY,
            availability = getItemAvailability(product),
            showAddToList = showAddToList
        )
    }

    private fun getItemAvailability(product: EnrichedProduct?): ProductAvailability {
        return when {
            // This is checked before the null case, so in-store mode near a store yields
            // InStoreModality even when there is no product.
            activeModalityType == ModalityType.IN_STORE && showAddToList -> {
                ProductAvailability.InStoreModality
            }

            product == null -> {
                genericUnavailable
            }

            // A null options list and an empty one are treated alike, as no fulfilment at all.
            product.fulfillmentOptions == null ||
                product.fulfillmentOptions?.isEmpty() == true -> {
                val unavailableReasonMessage = product.getUnavailableReasonMessage(activeModalityType)
                // A null or empty reason falls back to the generic resource string instead of
                // showing empty text.
                if (unavailableReasonMessage.isNullOrEmpty()) {
                    genericUnavailable
                } else {
                    ProductAvailability.Unavailable(Literal(unavailableReasonMessage))
                }
            }

            else -> {
                // The options are matched against the modality's value. A non-empty list without
                // it, such as one holding only another modality, yields OtherModality.
                if (product.fulfillmentOptions?.contains(activeModalityType.value) == true) {
                    ProductAvailability.CurrentModality
                } else {
                    ProductAvailability.OtherModality
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MINIMUM_QUANTITY = 1

        /**
         * Default used for products without a specified maximum product quantity.
         */
        const val DEFAULT_MAXIMUM_QUANTITY: Int = 99
    }
}
