package com.taltelin.mobile.productmanager

import android.content.Context
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns products into cart products and gives them the quantities that the cart and the active
 * shopping list hold of them (the list from the storage that the ProductRoomMigration toggle
 * picks), on [dispatcher].
 */
class ProductConverter @Inject constructor(
    context: Context,
    private val cartHelper: CartHelper,
    private val legacyShoppingListRepo: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend fun convertToCartProductsAsync(products: List<EnrichedProduct>): List<CartProduct> =
        withContext(dispatcher) { products.map { CartProduct(it) } }

    /** Sets on [products] the quantities that the cart holds of each. */
    suspend fun getCartQuantityAsync(products: List<CartProduct>): List<CartProduct> = withContext(dispatcher) {
        setCartQuantitiesForProducts(products, cartHelper.buildCartCacheSynchronous())
        products
    }

    /** Sets on [products] the quantity that the active list holds of each, at the given store. */
    suspend fun getListQuantityAsync(products: List<CartProduct>, divNumber: String?, storeNumber: String?): List<CartProduct> =
        withContext(dispatcher) {
            val items = if (toggles[Toggle.ProductRoomMigration].isEnabled) {
                shoppingListRepo.fetchAllItemsInActiveList(shoppingListRepo.getActiveList())
            } else {
                legacyShoppingListRepo.fetchAllItemsInActiveList(divNumber.orEmpty(), storeNumber.orEmpty())
            }
            val quantities = items.groupBy { it.upc }.mapValues { (_, onList) -> onList.sumOf { it.quantity } }
            products.forEach { it.listQuantity = quantities[it.upc] ?: 0 }
            products
        }
}
