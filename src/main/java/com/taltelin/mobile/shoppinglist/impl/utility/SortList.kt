package com.taltelin.mobile.shoppinglist.impl.utility

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import java.util.Locale

/**
 * This function takes a list of shopping list items that should be ordered by aisle number and
 * puts items whose store aisle we know about at the top of the list, sorted by aisle number
 * For items whose store aisle is AISLE_MAY_VARY or NOT_AVAILABLE_IN_THE_STORE - they will be at the bottom
 * of the mostly ordered list but the order between these groups will not matter much
 * as they are all "not available in the store" or "not ordered in the store"
 *
 * @receiver [List] List of [ShoppingListItem]
 * @return [List] List of [ShoppingListItem] ordered by aisle number and added to the bottom
 */
fun List<ShoppingListItem>.reorderIfNot(sortPreference: ShoppingListSort): List<ShoppingListItem> {
    // Only aisle sorts reorder; any other sort returns the receiver unchanged.
    return if (sortPreference == ShoppingListSort.AISLE_ASC || sortPreference == ShoppingListSort.AISLE_DESC) {
        // The description is lowercased with Locale.ROOT before comparing, so the constants need
        // to be lowercase to match. partition keeps the input order inside each group.
        val splitItemsFromMainList = this.partition { item ->
            item.aisleDescription.lowercase(Locale.ROOT) == ShoppingListItemDelegate.AISLE_MAY_VARY ||
                item.aisleDescription.lowercase(Locale.ROOT) == ShoppingListItemDelegate.NOT_AVAILABLE_IN_THE_STORE
        }
        val (aisleMayVaryOrNoValue, mostlyOrderedList) = splitItemsFromMainList
        val mostlyOrdered = if (sortPreference == ShoppingListSort.AISLE_ASC) {
            mostlyOrderedList.sortedWith { firstItem, secItem ->
                val firstLocationAisle: String? = firstItem.containedProduct?.productPrimaryLocation?.aisleNumber
                // A missing or non-numeric aisle, such as "12A", becomes Int.MAX_VALUE, so those
                // items sort after every numbered aisle. sortedWith is stable, so ties keep their
                // input order.
                val firstAisleNum: Int = firstLocationAisle?.toIntOrNull() ?: Int.MAX_VALUE

                val secLocationAisle: String? =
                    secItem.containedProduct?.productPrimaryLocation?.aisleNumber
                val secAisleNum: Int = secLocationAisle?.toIntOrNull() ?: Int.MAX_VALUE

                compareValues(firstAisleNum, secAisleNum)
            }
        } else {
            // The arguments are swapped to sort in descending order, and unknown aisles become
            // Int.MIN_VALUE, which still puts them last. For aisles 3, none and 7 the result is 7,
            // 3, none.
            mostlyOrderedList.sortedWith { firstItem, secItem ->
                val firstLocationAisle: String? =
                    secItem.containedProduct?.productPrimaryLocation?.aisleNumber
                val firstAisleNum: Int = firstLocationAisle?.toIntOrNull() ?: Int.MIN_VALUE

                val secLocationAisle: String? = firstItem.containedProduct?.productPrimaryLocation?.aisleNumber
                val secAisleNum: Int = secLocationAisle?.toIntOrNull() ?: Int.MIN_VALUE

                compareValues(firstAisleNum, secAisleNum)
            }
        }
        // Items whose aisle may vary or that are not in the store are appended after the sorted
        // items, in their original order.
        val shoppingList = mutableListOf<ShoppingListItem>()
        shoppingList.addAll(mostlyOrdered)
        shoppingList.addAll(aisleMayVaryOrNoValue)
        shoppingList
    } else {
        this
    }
}

/**
 * This function groups the unchecked shopping list items under "Store Layout" in store mode sort,
 * otherwise by category name, upper-cased first letter of the name or aisle description.
 * Outside store mode sort, ship-only items are put in a "Not Available" group,
 * and checked items are put in a "Completed" group at the end.
 *
 * @receiver [List] List of [ShoppingListItem]
 * @return [Map] aggregatedList  Shopping list items grouped by their section name
 *
 */
fun List<ShoppingListItem>.correctSortOrder(
    isStoreModeSort: Boolean,
    isCategorySort: Boolean,
    isAlphabeticalSort: Boolean
): Map<String, List<ShoppingListItem>> {
    // Separate items based on completion status
    val (checkedItems, unCheckedItems) = this.partition { it.isChecked }

    // Separate items based on ship-only status
    val (shipOnly, regularItems) = unCheckedItems.partition {
        // The && skips the cast for non-PRODUCT items, so only PRODUCT items need to be
        // ProductShoppingListItem.
        it.itemType == ShoppingListItemType.PRODUCT && (it as ProductShoppingListItem).product.isShipOnly
    }

    // In store mode, ship-only items are put in no group at all.
    val aggregatedList = if (isStoreModeSort) {
        regularItems.groupBy { "Store Layout" }.toMutableMap()
    } else {
        regularItems.groupBy {
            if (isCategorySort) {
                it.categoryName
            } else if (isAlphabeticalSort) {
                (it.name.firstOrNull() ?: ' ').toString().uppercase(Locale.ROOT)
            } else {
                it.aisleDescription
            }
        }.toMutableMap()
    }

    // Add ship-only items as a "Not Available" group
    if (!isStoreModeSort && shipOnly.isNotEmpty()) {
        // groupBy and toMutableMap keep insertion order, so the groups added here come after the
        // sorted ones.
        aggregatedList["Not Available"] = shipOnly.toMutableList()
    }

    // Add Completed group last
    if (checkedItems.isNotEmpty()) {
        aggregatedList["Completed"] = checkedItems.toMutableList()
    }

    return aggregatedList
}

fun List<ShoppingList>.sortedList(
    estimatedSubTotalForActiveList: RunningTotal,
    hasMultipleLists: Boolean
): List<ListLibraryView.List> {
    // Active lists keep their input order. History lists are sorted by case-sensitive String
    // order, so uppercase names come before lowercase ones.
    val (activeLists, historyLists) = this.partition { it.activeList }
    val sortedLists = mutableListOf<ShoppingList>().apply {
        addAll(activeLists)
        addAll(historyLists.sortedWith { o1, o2 -> compareValues(o1.name, o2.name) })
    }

    return sortedLists.map {
        ListLibraryView.List(
            listId = it.shoppingListId,
            listName = it.name,
            itemCount = it.itemCount,
            estimatedSubTotal = if (it.activeList) estimatedSubTotalForActiveList else null,
            shoppingList = it,
            isActiveList = it.activeList,
            enableActiveListSwitch = hasMultipleLists,
            enableShareButton = it.itemCount > 0,
            enableDeleteButton = hasMultipleLists
        )
    }.toMutableList()
}
