/*
 * Turns one enriched product and its cart and list counts into the values a carousel tile binds
 * to: price, inventory stepper, list badge, featured flag, labels and accessibility text. The
 * modality is resolved once and lazily, and the price model, the order limits and the fulfillment
 * lookups all read that same value. The price model is built during construction, so the modality
 * is resolved as soon as an instance exists. The constructor flags only switch tile elements on or
 * off, and the inventory counts are captured into one lazy object that the badge and accessibility
 * getters share.
 */
package com.taltelin.mobile.viewmodel

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.commons.viewmodel.PriceModel
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.InventoryType
import com.taltelin.mobile.model.ItemActionScope
import com.taltelin.mobile.model.ProductCarouselAdapterModel

class ProductCarouselItemViewModel (
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val itemActionScope: ItemActionScope,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val globalModality: ModalityType,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val product: EnrichedProduct,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val productQuantity: ProductQuantity,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val showFeaturedTag: Boolean = true,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val showFeaturedTagBasedOnPlacementDetails: Boolean = false,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val forceShowOrHideShoppingListIcon: Boolean? = null,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val showProductNutritionRating: Boolean = false,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val isFlashSale: Boolean = false
) {

    // Products with a single fulfillment option that are not sold in store take their modality
    // from that option; all others use the global modality.
    val currentModality: ModalityType by lazy {
        val flexNonSoyProductExclusivelyAvailableInStore =
            product.fulfillmentOptions != null &&
                    product.fulfillmentOptions.size == 1 &&
                    !product.isSoldInStore
        return@lazy when {
            flexNonSoyProductExclusivelyAvailableInStore -> {
                ProductCarouselAdapterModel.getModalityUsingFulfillmentDetails(
                    product.fulfillmentOptions,
                    globalModality
                )
            }
            else -> globalModality
        }
    }

    /**
     * Uses the price model from the product's own view model and builds a ProductPriceModel only
     * when that one is null.
     */
    private val productPriceModel: PriceModel =
        product.getProductViewModel(currentModality).priceModel ?:
            ProductPriceModel(product, currentModality, true)

    private val productInventoryQuantity: ProductInventoryQuantity by lazy {
        // Order limits follow currentModality, while the cart and list counts are passed through
        // unchanged from productQuantity.
        return@lazy ProductInventoryQuantity(
            product.getMinimumOrderQuantity(currentModality).toInt(),
            product.getMaximumOrderQuantity(currentModality).toInt(),
            productQuantity.allCartQuantities,
            productQuantity.listQuantity
        )
    }

    fun getProductPriceViewModel(): ProductPriceViewModel {
        // Each call builds a new view model. Unit-sized products show only the promo price, and
        // the per-unit and minimum advertised prices are hidden on every tile.
        return  ProductPriceViewModel(productPriceModel).apply {
            displayPromoPriceOnly = product.requiresUnitSizing()
            hidePricePerUnit()
            hideMinAdvPrice()
        }
    }

    fun getProductInventoryViewModel(): ProductInventoryViewModel {
        // Flash sales in cart scope get ORDER instead of CART. Because this when is an expression,
        // it must cover every ItemActionScope value, so adding a scope breaks compilation here.
        val type = when (itemActionScope) {
            ItemActionScope.WITH_CART -> if (isFlashSale)
                InventoryType.ORDER
            else
                InventoryType.CART
            ItemActionScope.WITH_LIST -> InventoryType.LIST
        }

        // The stepper receives globalModality, not currentModality, and null fulfillment options
        // become an empty list.
        return ProductInventoryViewModel(
            type,
            productInventoryQuantity,
            globalModality,
            product.fulfillmentOptions ?: listOf(),
            false,
            product.isSoldInStore
        )
    }

    fun getDisplayAddToListIcon(): Boolean {
        // A non-null override decides on its own. Otherwise the icon shows only in cart scope and
        // outside the IN_STORE modality.
        return forceShowOrHideShoppingListIcon ?:
            (itemActionScope == ItemActionScope.WITH_CART && globalModality != ModalityType.IN_STORE)
    }

    fun getAddToListBadgeText(): String {
        val listQuantity = productInventoryQuantity.listQuantity
        // A count of 0 shows "+", and a count of 3 shows "3". The flavor below switches on the
        // same zero test.
        return if(listQuantity == 0) "+" else listQuantity.toString()
    }

    fun getAddedToList() = productInventoryQuantity.listQuantity > 0

    fun getAddToListBadgeFlavor(): Int {
        return if(productInventoryQuantity.listQuantity == 0) 0 else 1
    }

    /**
     * Monetization details are enough by themselves. isMonetized counts only when placement-based
     * tagging is on, and a false showFeaturedTag hides the flag in every case.
     */
    fun getDisplayFeaturedFlag() =
        showFeaturedTag && (product.hasMonetizationDetails() || (showFeaturedTagBasedOnPlacementDetails && product.isMonetized))

    fun getImageUrl(): String = product.primaryThumbnailUrl

    fun getTitle() = product.title ?: ""

    fun getDisplaySize() = product.displaySize ?: ""

    fun getCarouselContainerAccessibilityText(priceAccessibilityString: String): String {
        // trim removes only outer whitespace, so an empty title and size with "$2" still give ", ,
        // $2".
        return "${getTitle()}, ${getDisplaySize()}, $priceAccessibilityString".trim()
    }

    private fun getCurrentFulfillmentDetails() = product.getCurrentFulfillmentDetails(currentModality)

    fun getListQuantityAccessibilityText() : String {
        return if(getAddedToList()) {
            productInventoryQuantity.listQuantity.toString()
        } else {
            ""
        }
    }

    fun getCartQuantityAccessibilityText() : String {
        // A total of zero or less gives an empty string, so no count is read out.
        return if(productInventoryQuantity.totalCartQuantities() > 0) {
            productInventoryQuantity.totalCartQuantities().toString()
        } else {
            ""
        }
    }

    fun getUnavailableReasonMsgAccessibilityText(): String {
        val unavailableReasonMsg = product.getUnavailableReasonMessage(currentModality)
        return if(unavailableReasonMsg != null) {
            unavailableReasonMsg
        } else {
            ""
        }
    }

    fun getPromoTag(): DisplayTag? {
        // Returns the first savings tag that is not GREEN and has pc set. It returns null when
        // there are no fulfillment details, no tags, or no match.
        return getCurrentFulfillmentDetails()?.savingsTags?.find { it.style != DisplayTag.Style.GREEN && it.pc }
    }

    fun getNutritionRating(): Int {
        // A null or empty rating gives 0. Any other text goes through toInt, which throws
        // NumberFormatException if the text is not an integer.
        return if(product.nutritionalRating.isNullOrEmpty()) {
            0
        } else {
            product.nutritionalRating.toInt()
        }
    }

    fun getVariantString(): String {
        // Returns an empty string when there is no variant group or no customer-facing size
        // criterion.
        val variantCriteria =
            product.variantGroup?.variantCriteria?.find { it.isCustomerFacingSize } ?: return ""
        // Four options give "4 more sizes". A null option list leaves numVariants null, which is
        // printed as "null more sizes".
        val numVariants = variantCriteria.variantOptions?.size
        return "$numVariants more sizes"
    }
}
