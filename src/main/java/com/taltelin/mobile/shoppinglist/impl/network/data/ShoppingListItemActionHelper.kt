package com.taltelin.mobile.shoppinglist.impl.network.data

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * What a product screen does to the active shopping list: add a product, change its quantity,
 * take it off. The changes are kept on the device, marked for the next sync, in the store that the
 * ProductRoomMigration toggle picks; they run on [executor].
 */
class ShoppingListItemActionHelper @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val executor: Executor,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles
) {
    private val isRoomEnabled: Boolean get() = toggles[Toggle.ProductRoomMigration].isEnabled

    /** Puts [product] on the active list [quantity] times. */
    suspend fun addProductToListWithQuantity(product: EnrichedProduct, quantity: Int) = onExecutor {
        val item = ProductShoppingListItem(product, quantity = quantity)
        if (isRoomEnabled) {
            shoppingListRepo.addItemToList(shoppingListRepo.getActiveList(), item)
        } else {
            shoppingListRepository.addItemToList(shoppingListRepository.activeList, item)
        }
    }

    /** Sets how many of [product] the active list holds; zero takes it off. */
    suspend fun updateProductShoppingListItemQuantity(product: EnrichedProduct, quantity: Int) = onExecutor {
        val (list, item) = findProduct(product) ?: return@onExecutor
        if (quantity <= 0) {
            delete(item, list)
        } else {
            item.quantity = quantity
            if (isRoomEnabled) shoppingListRepo.updateListItem(item) else shoppingListRepository.updateItem(item)
        }
    }

    suspend fun deleteProductFromList(product: EnrichedProduct): Any? = deleteProductFromList(product, this)

    /** Takes off the active list the item of that name (a product's title with size) and category. */
    suspend fun deleteItemFromShoppingListWith(name: String?, categoryId: String?): Any? = onExecutor {
        val list = activeList()
        val category = categoryId?.toLongOrNull() ?: 0
        items(list).firstOrNull { item ->
            (item.name == name || item.containedProduct?.titleWithSize == name) && item.categoryId == category
        }?.let { delete(it, list) }
    }

    private fun findProduct(product: EnrichedProduct): Pair<ShoppingList, ShoppingListItem>? {
        val list = activeList()
        return items(list).firstOrNull { it.upc == product.upc }?.let { list to it }
    }

    private fun activeList(): ShoppingList =
        if (isRoomEnabled) shoppingListRepo.getActiveList() else shoppingListRepository.activeList

    private fun items(list: ShoppingList): List<ShoppingListItem> =
        if (isRoomEnabled) {
            shoppingListRepo.fetchAllItemsInActiveList(list)
        } else {
            shoppingListRepository.fetchAllItemsInList(list, lafSelectors.divNumber().orEmpty(), lafSelectors.storeNumber().orEmpty(), null)
        }

    private fun delete(item: ShoppingListItem, list: ShoppingList) =
        if (isRoomEnabled) shoppingListRepo.deleteListItem(item, list) else shoppingListRepository.deleteItem(item, list)

    private suspend fun <T> onExecutor(block: () -> T): T = withContext(executor.asCoroutineDispatcher()) { block() }
}
