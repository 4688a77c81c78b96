package com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.AddAllAnalytics
import javax.inject.Inject

/**
 * Interactor responsible for adding all eligible items from an order to the cart.
 *
 * @property cartHelper Helper for cart operations
 * @property lafSelectors Selectors for modality type
 * @property analytics Analytics tracking for add all operations
 */
class AddAllInteractor @Inject constructor(
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    private val analytics: AddAllAnalytics
) {
    /**
     * Adds all eligible items from the given list of order items to the cart.
     *
     * @param items List of order items to process
     * @param status Status of the order the items belong to
     * @return AddAllResultData with the added and leftover counts and the unavailable items
     */
    suspend fun addAll(items: List<OrderItem>, status: OrderStatus): AddAllResultData {
        // Substitute items are dropped before anything else, so they count neither as added,
        // leftover nor unavailable.
        val nonSubstituteItems = items.filterNot { it.isSubstitute }
        val (availableItems, unavailableItems) = nonSubstituteItems.partition {
            // Null or empty fulfillment options make an item unavailable.
            !it.fulfillmentOptions.isNullOrEmpty()
        }
        // Built even when nothing is available, so the result always lists the unavailable items.
        val unavailableProductViewModels = unavailableItems.map {
            it.getProductViewModel(lafSelectors.getActiveModalityType())
        }

        return if (availableItems.isNotEmpty()) {
            // Read before the move so the partition below compares against the cart as it was
            // before this add.
            val existingCartItems = cartHelper.getCartItemList(lafSelectors.getActiveModalityType())
            val addEligibleItemResult = cartHelper.moveAddableItemListToCart(availableItems, lafSelectors.getActiveModalityType())

            // Matched by UPC: a moved product counts as already in cart if any earlier cart item
            // has the same UPC.
            val (productsMovedToCartAlready, productsNeverAddedToCart) =
                addEligibleItemResult.movedProducts.partition { newCartItem ->
                    existingCartItems.any { it.upc == newCartItem.upc }
            }

            analytics.sendAddAllToCart(
                productsNeverAddedToCart,
                productsMovedToCartAlready,
                status,
                addEligibleItemResult.addedQuantitiesMap,
                unavailableProductViewModels.size
            )

            // Unresolved quantities are taken off the added sum; e.g. added map values 3 and 2
            // with unresolved quantity 2 give totalAdded 3 and totalLeftover 2.
            AddAllResultData(
                totalAdded = addEligibleItemResult.addedQuantitiesMap.values.sum()
                        - (addEligibleItemResult.unresolvedItems?.sumOf { it.quantity } ?: 0),
                totalLeftover = addEligibleItemResult.unresolvedItems?.sumOf { it.quantity } ?: 0,
                unavailableItems = unavailableProductViewModels
            )
        } else {
            // With no available items the cart is never touched and no analytics are sent.
            AddAllResultData(
                totalAdded = 0, totalLeftover = 0, unavailableItems = unavailableProductViewModels
            )
        }
    }
}
