/*
 * Turns print items into the flat row sequence of a printed shopping list: a header per group, a
 * title row and a divider row for each item, and a closing thank-you row. Checked items go to a
 * trailing "Completed" group. Unchecked ship-only products form a "Not Available" group. The
 * remaining unchecked items are grouped according to the chosen sort.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.print.PrintItemData
import java.util.Locale

/**
 * Method to create an ArrayList of PrintItemData objects with the correct
 * type orders based on departments and unchecked status
 *
 * @param sortPreference: ShoppingListSort helps us understand if the user should be in Instore or general sorts
 * @param displayName: String value that represents the display name property of the home store
 * @return abstraction of PrintItemData objects with different types
 */
internal fun List<DefaultPrintItem>.getPrintItemData(
    sortPreference: ShoppingListSort,
    displayName: String
): List<PrintItemData> {

    // Sort preferences other than these six fall through to grouping by aisle.
    val inStoreLayoutEnabled = sortPreference == ShoppingListSort.INSTORE_STORE_LAYOUT_ASC ||
        sortPreference == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC
    val alphabeticalEnabled = sortPreference == ShoppingListSort.ALPHABETICAL_ASC ||
        sortPreference == ShoppingListSort.ALPHABETICAL_DESC
    val sortByCategory = sortPreference == ShoppingListSort.CATEGORY_ASC ||
        sortPreference == ShoppingListSort.CATEGORY_DESC

    val recyclerViewItems = mutableListOf<PrintItemData>()
    // partition keeps the input order within each half, so items stay in their given order inside
    // every group.
    val (completedItems, unCompletedItems) = partition { it.isChecked }
    val (shipOnlyItems, unCompletedNonShipItems) =
        unCompletedItems.partition {
            it.itemType == ShoppingListItemType.PRODUCT &&
                (it.shoppingListItem as ProductShoppingListItem).product.isShipOnly
        }

    // groupBy keeps keys in first-seen order and put appends new keys after them, so groups print
    // in item order, then Not Available, then Completed. A put over an existing key of the same
    // name replaces that group. With in-store layout, all unchecked non-ship items share one group
    // and ship-only items are left out.
    val categoryDepartmentMap = when (inStoreLayoutEnabled) {
        true -> unCompletedNonShipItems.groupBy { "Store Layout" }
        else -> unCompletedNonShipItems.groupBy {
            if (sortByCategory) {
                it.shoppingListItem.categoryName
            } else if (alphabeticalEnabled) {
                // Alphabetical groups use the uppercased first character of the print title; for
                // example, "apples" goes under "A".
                it.printTitle[0].toString().uppercase(Locale.ROOT)
            } else {
                it.printAisle
            }
        }
            .toMutableMap().apply {
                if (shipOnlyItems.isNotEmpty()) {
                    put("Not Available", shipOnlyItems)
                }
            }
    }.toMutableMap().apply {
        if (completedItems.isNotEmpty()) {
            put("Completed", completedItems)
        }
    }

    for ((department, products) in categoryDepartmentMap) {
        recyclerViewItems.add(PrintItemData.HeaderItem(department))
        for (product in products) {
            recyclerViewItems.add(PrintItemData.TitleItem(product.printTitle, product.printQuantity, product.productPriceViewModel, product.productViewModel, product.isChecked))
            recyclerViewItems.add(PrintItemData.LineItem(""))
        }
    }
    recyclerViewItems.add(PrintItemData.ThankYouItem("Thank you for shopping at $displayName!"))

    return recyclerViewItems
}
