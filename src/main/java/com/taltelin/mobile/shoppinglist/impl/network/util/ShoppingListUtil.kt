package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Utility for managing a user's shopping lists.
 */
public class ShoppingListUtil @Inject constructor() {

    public companion object {
        /** Debugging tag */
        public const val LOG_TAG: String = "ShoppingListUtil"

        /** The max number of shopping lists a user can create per account. */
        public const val DEFAULT_MAX_SHOPPING_LISTS_PER_USER: Int = 30

        /**
         * Build a new [ShoppingListItem] object that will be used internally.
         *
         * @param enrichedProduct [EnrichedProduct] enriched product object
         * @param rowId [Long] listID
         * @param qty [Int] of the product
         * @param enrichedProductId [Int] id of the free-form item
         * @returns Updated [ShoppingListItem]
         */
        @JvmStatic
        public fun buildShoppingListItem(
            enrichedProduct: EnrichedProduct,
            rowId: Long,
            qty: Int,
            enrichedProductId: Int
        ): ShoppingListItem {
            // A non-null UPC makes a product item. Otherwise the item is freeform and titled by
            // displayTitle, or "" when that is null. Both kinds start unchecked with sync action
            // ADD.
            return if (enrichedProduct.upc != null) {
                ProductShoppingListItem(
                    enrichedProduct,
                    0,
                    rowId,
                    "",
                    qty,
                    false,
                    ShoppingListItemSyncAction.ADD,
                    null
                )
            } else {
                FreeformShoppingListItem(
                    "",
                    enrichedProductId,
                    rowId,
                    enrichedProduct.displayTitle ?: "",
                    false,
                    qty,
                    ShoppingListItemSyncAction.ADD,
                    null
                )
            }
        }

        /**
         * Determines the maximum number of shopping lists that can exist per user.
         *
         * @returns the maximum number of shopping lists that can exist per user.
         */
        @JvmStatic
        public val maxShoppingLists: Int
            get() {
                // Always returns DEFAULT_MAX_SHOPPING_LISTS_PER_USER, which is 30.
                return DEFAULT_MAX_SHOPPING_LISTS_PER_USER
            }

        /**
         * This method returns the items of [listA] that also appear in [listB], taking over the
         * checked state and adding up the quantities of the matching items.
         * @param listA comparison list
         * @param listB comparison list
         * @return the list of common items to compare to
         */
        @JvmStatic
        public fun itemsToBeUpdated(
            listA: List<ShoppingListItem>,
            listB: List<ShoppingListItem>
        ): List<ShoppingListItem> {
            // Items of listA are changed in place. Each matched item takes listB's checked state
            // and the sum of both quantities, so 2 and 3 give 5. Unmatched items are left
            // unchanged and kept out of the result.
            val listOfIntersect = mutableListOf<ShoppingListItem>()
            listA.forEach { item ->
                val foundItem = findItem(listB, item)
                foundItem?.let {
                    item.isChecked = it.isChecked
                    item.quantity = item.quantity + foundItem.quantity
                    listOfIntersect.add(item)
                }
            }
            return listOfIntersect
        }

        /**
         * This method returns the items that are grouped by type after stripping the items to be removed.
         * @param itemsToBeRemoved is the items that need to be striped off.
         * @param allItems is the list that we want to remove list to be striped in it.
         * @return the list of items grouped by type.
         */
        @JvmStatic
        public fun removeItemsAndGroupByType(
            allItems: List<ShoppingListItem>,
            itemsToBeRemoved: List<ShoppingListItem>
        ): Map<ShoppingListItemType, List<ShoppingListItem>> {
            // Removal compares itemReferenceId only, so every item sharing an id with a removed
            // item is dropped. The id list is rebuilt for each item checked.
            val filteredItems = allItems.filterNot { item ->
                itemsToBeRemoved.map { it.itemReferenceId }.contains(item.itemReferenceId)
            }
            // A type with no remaining items has no key in the returned map.
            val groupedItems = filteredItems.groupBy { it.itemType }
            return groupedItems
        }

        /**
         * Find the item of [listB] matching a non-deleted [dbItem].
         *
         * @return the matching item belonging to the list, or null.
         */
        private fun findItem(listB: List<ShoppingListItem>, dbItem: ShoppingListItem): ShoppingListItem? {
            // The DELETE check is on dbItem, not the candidate, so an item of listA marked for
            // deletion never matches. When several items of listB share the id, the first in list
            // order wins.
            return listB.find {
                (it.itemReferenceId == dbItem.itemReferenceId && ShoppingListItemSyncAction.DELETE != dbItem.syncAction)
            }
        }
    }
}
