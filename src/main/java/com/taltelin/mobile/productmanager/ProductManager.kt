package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.util.ShoppingListUtil
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Carries out a product card's add or remove: the cart's quantity in a modality, or the
 * product's line on a shopping list (the active list when none is given).
 */
class ProductManager @Inject constructor(
    private val cartHelper: CartHelper,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors
) {

    /** Sets on [product] the [quantity] that [itemAction] asks for, before [addProduct] sends it. */
    fun adjustQuantityOnAction(
        quantity: Int,
        itemAction: ItemAction,
        product: CartProduct,
        modalityType: ModalityType = lafSelectors.getActiveModalityType()
    ) {
        when (itemAction) {
            ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT -> product.setCartQuantity(quantity, modalityType)
            // A card's list icon reports no quantity (0), a list stepper its new one: an increment
            // puts one more on the list than the product holds.
            ItemAction.LIST_INCREMENT -> product.listQuantity += 1
            ItemAction.LIST_DECREMENT -> product.listQuantity = quantity
            ItemAction.ENABLE -> Unit
        }
    }

    /**
     * Sends [product]'s quantity to the cart, or adds its line to [shoppingList] (the active list
     * when null).
     */
    suspend fun addProduct(
        product: CartProduct,
        itemAction: ItemAction,
        shoppingList: ShoppingList?,
        modalityType: ModalityType = lafSelectors.getActiveModalityType()
    ): ProductAddResult {
        val delta = when (itemAction) {
            ItemAction.CART_INCREMENT, ItemAction.LIST_INCREMENT -> 1
            ItemAction.CART_DECREMENT, ItemAction.LIST_DECREMENT -> -1
            ItemAction.ENABLE -> 0
        }
        val quantity = when (itemAction) {
            ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT -> {
                val previous = cartHelper.getCartItemByUpcWithoutData(product.upc, modalityType)?.cartQuantity ?: 0
                cartHelper.addOrUpdateProductToCart(product, modalityType)
                previous
            }
            ItemAction.LIST_INCREMENT, ItemAction.LIST_DECREMENT -> {
                val list = shoppingList ?: shoppingListInteractor.getActiveList()
                val item = ShoppingListUtil.buildShoppingListItem(product, list.rowId, product.listQuantity, 0)
                if (list.activeList) shoppingListInteractor.addItemToList(item) else shoppingListInteractor.createShoppingListItem(item)
                product.listQuantity - delta
            }
            ItemAction.ENABLE -> 0
        }
        return ProductAddResult(
            performedAction = itemAction,
            initialAdd = quantity == 0 && delta > 0,
            modalityType = modalityType,
            numberOfLists = shoppingListInteractor.getNumberOfLists(),
            quantityDelta = delta
        )
    }

    /** The cart's quantity of [product] in [modalityType], handed to [onQuantity] (on the caller's thread). */
    fun getCurrentCartQuantityByUPC(product: CartProduct, modalityType: ModalityType, onQuantity: (Int) -> Unit) =
        onQuantity(cartHelper.getCartItemByUpcWithoutDataSynchronous(product.upc, modalityType)?.cartQuantity ?: 0)

    /**
     * [addProduct] for a caller off the main thread that takes the result in [onResult]; the
     * manager sends no analytics of its own, whatever [sendAnalytics] says (the callers send theirs).
     */
    fun addProduct(
        product: CartProduct,
        itemAction: ItemAction,
        shoppingList: ShoppingList?,
        modalityType: ModalityType,
        @Suppress("UNUSED_PARAMETER") sendAnalytics: Boolean,
        onResult: (ProductAddResult) -> Unit
    ) = onResult(runBlocking { addProduct(product, itemAction, shoppingList, modalityType) })
}
