package com.taltelin.mobile.productcarousel.builder.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Helper to add/update shopping list and cart items
 *
 */
public class CartAndListHelper @Inject constructor(
    private val legacyShoppingListRepo: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles,
    private val lafSelectors: LAFSelectors,
    private val cartHelper: CartHelper,
    internal val shoppingListItemActionHelper: ShoppingListItemActionHelper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Adds a product to cart with the new quantity or updates the current quantity for product in cart.
     *
     * @param newQuantity The new quantity preference added by the user
     * @param product Product to be added or updated
     * @param modalityType active modality type
     * @return true if product doesn't exists in cart, false otherwise
     */
    public suspend fun addOrUpdateCartQuantity(
        newQuantity: Int,
        product: EnrichedProduct,
        modalityType: ModalityType
    ): Boolean {
        // Zero or negative quantities remove the product instead of saving it, and count as not
        // new.
        if (newQuantity <= 0) {
            cartHelper.removeProductFromCart(CartProduct(product), modalityType)
            return false
        }

        // Only the first cart entry for this upc is used.
        var cartProduct: ProductQuantity? = cartHelper.getCartItemsByUpc(
            listOf(product.upc),
            modalityType
        ).firstOrNull()
        val isNewProduct = cartProduct == null

        // The cart lookup's result is cast to EnrichedProduct, so it must also be one. If nothing
        // was found, the product is wrapped in a new CartProduct and cartProduct is pointed at it,
        // so the quantity set below lands on the same object that gets saved.
        val productToUpdateQuantity: EnrichedProduct =
            cartProduct as EnrichedProduct? ?: run {
                val enrichedCartProduct = CartProduct(product)
                cartProduct = enrichedCartProduct
                enrichedCartProduct
            }

        // This is always non-null here, because the branch above assigns it when the lookup
        // misses.
        cartProduct?.setCartQuantity(newQuantity, modalityType)

        cartHelper.addOrUpdateProductToCart(productToUpdateQuantity, modalityType)

        return isNewProduct
    }

    /**
     * Add or update a product to shopping list
     *
     * @param product product to be added/updated
     * @param newQuantity add to list quantity preference selected for this product
     */
    public suspend fun addOrUpdateShoppingListItem(
        product: EnrichedProduct,
        newQuantity: Int
    ): Boolean = withContext(dispatcher) {
        // Only exactly zero deletes. Any other value, negative included, adds or updates, unlike
        // the cart path, which treats <= 0 as removal.
        if (newQuantity != 0) {
            // An item is matched by upc alone. Returns true only when a new list item is added.
            val existingShoppingListItem = getActiveShoppingList().find { it.upc == product.upc }
            if (existingShoppingListItem == null) {
                shoppingListItemActionHelper.addProductToListWithQuantity(product, newQuantity)
                return@withContext true
            } else {
                shoppingListItemActionHelper.updateProductShoppingListItemQuantity(product, newQuantity)
                return@withContext false
            }
        } else {
            shoppingListItemActionHelper.deleteProductFromList(product)
            return@withContext false
        }
    }

    /**
     * @return a map of product upcs to list item quantities
     */
    @WorkerThread
    public fun getListQuantityForItemsSync(upcs: List<String>): Map<String, Int> {
        val activeShoppingList = getActiveShoppingList()
        return activeShoppingList
            .associateBy { it.upc }
            .mapValues {
                it.value.quantity
            }
            .let { upcToQuantityMap ->
                val upcQuantities = HashMap<String, Int>()
                // Every requested upc gets an entry, 0 when it is not on the list. For example,
                // upcs [A, B] with A at quantity 2 gives {A=2, B=0}.
                for (upc in upcs) {
                    upcQuantities[upc] = upcToQuantityMap.getOrDefault(upc, 0)
                }
                upcQuantities
            }
    }

    /**
     * @return a list of cart items known to be in the cart for the given upcs
     */
    @WorkerThread
    public fun getCartItemsSynchronous(
        upcs: List<String>,
        isFromModify: Boolean,
        modifyModalityType: ModalityType?
    ): List<CartItem> = cartHelper.getCartItemsByUpcWithoutDataSynchronous(
        upcs = upcs,
        modalityType = if (isFromModify) modifyModalityType else null,
        basketType = if (isFromModify) BasketType.MODIFIABLE else BasketType.FULFILLABLE
    )

    /**
     * @return a list of all items in the active shopping list, depending on the shopping list
     * feature toggle
     */
    private fun getActiveShoppingList(): List<ShoppingListItem> {
        // The toggle picks the repository. The legacy one scopes the list by division and store
        // numbers.
        val presentItems = if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
            shoppingListRepo.fetchAllItemsInActiveList(shoppingListRepo.getActiveList())
        } else {
            legacyShoppingListRepo.fetchAllItemsInActiveList(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber()
            )
        }
        return presentItems
    }
}
