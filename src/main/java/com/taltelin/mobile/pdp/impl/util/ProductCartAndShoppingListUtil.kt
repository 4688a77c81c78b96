package com.taltelin.mobile.pdp.impl.util

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.extensions.orElse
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Utility class providing common product cart and shopping list actions.
 */
@StabilityInferred(parameters = 0)
class ProductCartAndShoppingListUtil @Inject constructor(
    private val legacyShoppingListRepo: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val lafSelectors: LAFSelectors,
    internal val shoppingListItemActionHelper: ShoppingListItemActionHelper,
    private val cartHelper: CartHelper
) {

    /**
     * Gets the cart quantity for the given [upc].
     *
     * @param upc The product UPC
     * @param isFromModify Whether to look in the modifiable basket instead of the fulfillable one
     * @return The quantity of the item in the cart
     */
    suspend fun getCartItemQuantity(
        upc: String,
        modalityType: ModalityType,
        isFromModify: Boolean
    ): Int {
        // The helper returns null when the UPC is not in the chosen basket, which comes back as 0.
        return cartHelper.getCartItemByUpcWithoutData(
            upc,
            modalityType,
            if (isFromModify) BasketType.MODIFIABLE else BasketType.FULFILLABLE
        )?.cartQuantity
            .orElse(0)
    }

    /**
     * Fetches the quantity being purchased for the given [upc].
     *
     * @param upc The product UPC
     * @param isFromModify Whether to look in the modifiable basket instead of the fulfillable one
     * @return The quantity of the item in the cart
     */
    fun getCartItemQuantitySynchronous(
        upc: String,
        modalityType: ModalityType,
        isFromModify: Boolean
    ): Int {
        return cartHelper.getCartItemByUpcWithoutDataSynchronous(
            upc,
            modalityType,
            if (isFromModify) BasketType.MODIFIABLE else BasketType.FULFILLABLE
        )
            ?.cartQuantity.orElse(0)
    }

    /**
     * Adds or updates [product] with the given [newQuantity] in the cart for the given [modalityType].
     *
     * @param newQuantity The new quantity
     * @param product The [EnrichedProduct] being updated
     * @return Whether the product was not yet in the cart, and the product's previous cart quantity
     */
    suspend fun addOrUpdateCartQuantity(
        newQuantity: Int,
        product: EnrichedProduct,
        modalityType: ModalityType
    ): Pair<Boolean, Int> {
        // Any quantity of zero or below counts as a removal, and removal is requested even when
        // the product is not in the cart yet.
        if (newQuantity <= 0) {
            val cartProduct =
                cartHelper.getCartItemsByUpc(listOf(product.upc), modalityType).firstOrNull()
            val isFirstTime = cartProduct == null
            // A product missing from the cart is stood in for by one built from the product, so
            // there is always something to read a previous quantity from and hand to the cart
            // helper.
            val cartProductOrDefault = cartProduct ?: CartProduct(product)
            val previousValue = cartProductOrDefault.getCartQuantity(modalityType)
            cartHelper.removeProductFromCart(cartProductOrDefault, modalityType)
            return Pair(isFirstTime, previousValue)
        }

        val cartProduct =
            cartHelper.getCartItemsByUpc(listOf(product.upc), modalityType).firstOrNull()
        val isFirstTime = cartProduct == null
        val cartProductOrDefault = cartProduct ?: CartProduct(product)
        // The previous quantity must be read before the next line overwrites it on the same
        // object.
        val previousValue = cartProductOrDefault.getCartQuantity(modalityType)
        cartProductOrDefault.setCartQuantity(newQuantity, modalityType)
        cartHelper.addOrUpdateProductToCart(cartProductOrDefault, modalityType)
        return Pair(isFirstTime, previousValue)
    }

    /**
     * Gets the quantity of [upc] in the user's list of items to purchase.
     *
     * @param upc The UPC of the item being checked for
     * @return A [Flow] with the quantity of the passed item or zero if not in the list
     */
    fun getListQuantityForItem(upc: String): Flow<Int> {
        // Each collection reads the list again and emits a single value.
        return flow {
            emit(getActiveShoppingList().find { item -> item.upc == upc }?.quantity.orElse(0))
        }.flowOn(dispatcher)
    }

    /**
     * Gets a map of [upcs] to their to-be-purchased quantity.
     *
     * @return A [Flow] containing a map of UPCs to integer quantities
     */
    fun getListQuantityForItems(upcs: List<String>): Flow<Map<String, Int>> {
        return flow { emit(getListQuantityForItemsSync(upcs)) }.flowOn(dispatcher)
    }

    /**
     * Gets the shopping list quantities of [upcs], zero for those not in the list.
     *
     * @return map of quantities for upcs.
     */
    @WorkerThread
    fun getListQuantityForItemsSync(upcs: List<String>): Map<String, Int> {
        // The list is read once and reused for every requested UPC.
        val activeShoppingList = getActiveShoppingList()
        val shoppingListQuantitiesMap = mutableMapOf<String, Int>()
        // If the list holds the same UPC twice, the later entry's quantity wins.
        activeShoppingList.associateTo(shoppingListQuantitiesMap) { it.upc.orEmpty() to it.quantity }
        val upcMap = hashMapOf<String, Int>()
        // Every requested UPC gets a key, with 0 for UPCs not in the list; repeated UPCs in the
        // input collapse to one key. For example, requesting ["a", "b", "a"] with only "a" listed
        // at 2 gives {a=2, b=0}.
        upcs.associateTo(upcMap) { it to shoppingListQuantitiesMap.getOrDefault(it, 0) }
        return upcMap
    }

    /**
     * Add or update the given [product] for the current user's shopping list.
     * Will attempt to find it in the active shopping list and will do an
     * Add or Update given the following cases:
     *
     * 1. The item exists already in the list - The operation will be "Update"'s the quantity to the list
     * 2. The item does not exist yet in the list and the quantity != 0 - The operation will be Add
     * 3. The items quantity == 0 (Delete case) - The operation will be Delete
     *
     * @param product The product to add
     * @param newQuantity The quantity of the product
     *
     * @return Whether the operation was an add (true) or not (false)
     */
    suspend fun addOrUpdateShoppingListItem(product: EnrichedProduct, newQuantity: Int): Boolean {
        return withContext(dispatcher) {
            // Only exactly zero deletes; a negative quantity takes the add or update path, unlike
            // the cart method above.
            if (newQuantity != 0) {
                // Only the first list entry with a matching UPC is checked.
                val item = getActiveShoppingList().find { item -> item.upc == product.upc }
                if (item == null) {
                    shoppingListItemActionHelper.addProductToListWithQuantity(product, newQuantity)
                    true
                } else {
                    shoppingListItemActionHelper.updateProductShoppingListItemQuantity(product, newQuantity)
                    false
                }
            } else {
                shoppingListItemActionHelper.deleteProductFromList(product)
                false
            }
        }
    }

    /**
     * The toggle picks which repository supplies the active list. Nothing here switches threads,
     * so callers run this on the injected dispatcher or a worker thread.
     */
    internal fun getActiveShoppingList(): List<ShoppingListItem> =
        if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
            shoppingListRepo.fetchAllItemsInActiveList(shoppingListRepo.getActiveList())
        } else {
            legacyShoppingListRepo.fetchAllItemsInActiveList(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber(),
            )
        }
}
