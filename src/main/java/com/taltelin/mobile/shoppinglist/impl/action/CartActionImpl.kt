package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.util.ShoppingListUtil
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * The list screens' way to the shopper's cart: list items go to the cart in the active shopping
 * modality (picked up when shopping in the store), and the cart's products go to the active list.
 */
class CartActionImpl @Inject constructor(
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    private val shoppingListInteractor: ShoppingListInteractor,
) : CartAction {

    private val cartModality: ModalityType
        get() = lafSelectors.activeModalityType()
            ?.takeUnless { it == ModalityType.IN_STORE } ?: ModalityType.defaultModalityType

    override fun getBasketId(): String = cartHelper.getBasketId()

    override suspend fun copyCartItemsToList(modalityType: ModalityType, storeId: StoreId) {
        val activeList = shoppingListInteractor.getActiveList()
        cartHelper.getCartItemList(modalityType).forEach {
            shoppingListInteractor.addItemToList(
                ShoppingListUtil.buildShoppingListItem(it, activeList.rowId, it.getCartQuantity(modalityType), 0)
            )
        }
    }

    /** The items holding a product that can be ordered in the cart's modality. */
    override suspend fun <T : ItemAddableToCart> getItemsAddableToCart(items: List<T>): List<T> =
        items.filter { it.containedProduct?.isProductAvailableForFulfillment(cartModality.value) == true }

    override suspend fun <T : ItemAddableToCart> canItemsMoveToCart(itemsAddableToCart: List<T>): Boolean =
        getItemsAddableToCart(itemsAddableToCart).isNotEmpty()

    /**
     * Adds each addable item's quantity to what the cart already holds of its product. Gives the
     * items moved and how many they are.
     */
    override suspend fun <T : ItemAddableToCart> moveAddableItemsToCart(items: List<T>): Pair<List<T>, Int> {
        val modality = cartModality
        val addable = getItemsAddableToCart(items)
        val lines = addable.map { item ->
            val product = item.containedProduct!!
            val inCart = cartHelper.getCartItemByUpcWithoutData(product.upc, modality)?.getCartQuantity(modality) ?: 0
            CartItem(product, modality.value, false).apply { setCartQuantity(inCart + item.quantity, modality) }
        }
        if (lines.isNotEmpty()) cartHelper.addOrUpdateCartItemList(lines, null, modality)
        return addable to addable.size
    }

    override suspend fun getCartItemsCount(): Int = cartHelper.getCartCount(cartModality)
}
