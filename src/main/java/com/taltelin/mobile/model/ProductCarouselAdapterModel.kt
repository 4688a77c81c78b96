/*
 * Holds the products and modality behind a product carousel and answers the adapter's questions:
 * item count, view type, item id and a view model for each position. Display flags set at
 * construction go into every ProductCarouselItemViewModel. Products and modality can be replaced
 * later. An empty list with displayEmptyStateMessage set is reported as a single empty-state row.
 */
package com.taltelin.mobile.model

import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.viewmodel.ProductCarouselItemViewModel

class ProductCarouselAdapterModel<T>(
    products: List<T> = emptyList(),
    modalityType: ModalityType = ModalityType.getDefaultModalityType(),
    private val itemActionScope: ItemActionScope = ItemActionScope.WITH_CART,
    private val showFeaturedTag: Boolean = true,
    private val showFeaturedTagBasedOnPlacementDetails: Boolean = false,
    private val displayEmptyStateMessage: Boolean = false,
    private val forceShowOrHideShoppingListIcon: Boolean? = null,
    private val showProductNutritionRating: Boolean = false,
    private val isFlashSale: Boolean = false
) where T : EnrichedProduct, T : ProductQuantity {

    /**
     * Constructor values are copied into mutable fields so that setProducts and setModalityType
     * can replace them later.
     */
    private var products: List<T> = products
    private var modalityType: ModalityType = modalityType

    @Suppress("UNCHECKED_CAST")
    fun getProducts(): List<T> = products as List<T>

    /**
     * Only replaces the reference; nothing here notifies the adapter, so the caller must refresh
     * it.
     */
    fun setProducts(products: List<T>) {
        this.products = products
    }

    val hasProducts: Boolean get() = products.isNotEmpty()

    /**
     * A non-empty list adds the e-spot slots, so 3 products and 2 espots give 5. An empty list
     * gives 1 when the empty-state flag is set, else 0.
     */
    fun getItemsCount(espotsCount: Int) =
        products.takeIf { getProducts().isNotEmpty() }?.count()?.plus(espotsCount)
            ?: if (displayEmptyStateMessage) 1 else products.count()

    private val shouldDisplayEmptyState: Boolean
        get() = products.isEmpty() && displayEmptyStateMessage

    /**
     * Returns view model for product carousel Item view
     */
    fun getCarouselItemViewModel(position: Int): ProductCarouselItemViewModel? =
        products.getOrNull(position)?.run {
            // The receiver meets both bounds of T, so it is passed both as the EnrichedProduct and
            // as the ProductQuantity.
            getProductCarouselItemViewModel(
                modalityType,
                this,
                this
            )
        }

    private fun getProductCarouselItemViewModel(
        modalityType: ModalityType,
        products: EnrichedProduct,
        productQuantity: ProductQuantity
    ) = ProductCarouselItemViewModel(
        itemActionScope,
        modalityType,
        products,
        productQuantity,
        showFeaturedTag,
        showFeaturedTagBasedOnPlacementDetails,
        forceShowOrHideShoppingListIcon,
        showProductNutritionRating,
        isFlashSale
    )

    /**
     * View models built after this call use the new modality; view models already built keep the
     * old one.
     */
    fun setModalityType(modalityType: ModalityType) {
        this.modalityType = modalityType
    }

    /**
     * Returns the item id for carousel item to be used for recycler view diffing and animation.
     */
    fun getItemId(position: Int) =
        if (shouldDisplayEmptyState) {
            // While the empty state shows, every position gets this same fixed id.
            EMPTY_VIEW_ID
        } else {
            // An out-of-range position gives null; otherwise the id follows the product's
            // hashCode.
            products.getOrNull(position)?.hashCode()?.toLong()
        }

    /**
     * Returns the type of item view that should be displayed for carousel item.
     * Also used by recycler view adapter to select view holders
     */
    fun getItemViewType(position: Int): Int =
        if (shouldDisplayEmptyState && position == 0) {
            // Only position 0 becomes the empty-state view, which matches the single row that
            // getItemsCount reports.
            VIEW_TYPE_EMPTY_STATE
        } else {
            VIEW_TYPE_PRODUCT
        }

    companion object {
        private const val EMPTY_VIEW_ID = -5L
        const val VIEW_TYPE_EMPTY_STATE = 1001
        const val VIEW_TYPE_PRODUCT = 1002

        /**
         * Only the first option is checked. A list that starts with the CURBSIDE string gives
         * PICKUP whatever follows, and an empty or unmatched list returns globalModality
         * unchanged.
         */
        @Suppress("CognitiveComplexMethod")
        fun getModalityUsingFulfillmentDetails(
            fulfillmentOptions: List<String>,
            globalModality: ModalityType
        ): ModalityType {
            var modality = globalModality
            when (fulfillmentOptions.firstOrNull()) {
                FulfillmentType.CURBSIDE.toString() -> {
                    modality = ModalityType.PICKUP
                }
                FulfillmentType.HOME_DELIVERY.toString() -> {
                    modality = ModalityType.DELIVERY
                }
                FulfillmentType.SHIP_TO_HOME.toString() -> {
                    modality = ModalityType.SHIP
                }
                else -> {
                }
            }

            return modality
        }
    }
}
