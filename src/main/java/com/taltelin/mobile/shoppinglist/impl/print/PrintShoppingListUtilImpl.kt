/*
 * Sends a named shopping list to Android's print framework. It converts the items into print rows
 * in the chosen sort order using the banner's display text, then builds a PrintItemAdapter with
 * the store address and number from lafSelectors.
 */
package com.taltelin.mobile.shoppinglist.impl.print

import android.content.Context
import android.print.PrintManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.utility.displayStringForPrint
import com.taltelin.mobile.shoppinglist.impl.utility.getPrintItemData
import com.taltelin.mobile.shoppinglist.impl.utility.getStoreNumber
import javax.inject.Inject

/**
 * print shopping list util
 */
class PrintShoppingListUtilImpl @Inject constructor(
    private val banner: TaltelinBanner,
    private val lafSelectors: LAFSelectors
) : PrintShoppingListUtil {

    override fun printActiveShoppingList(
        context: Context,
        shoppingListName: String,
        printItemsList: List<DefaultPrintItem>?,
        sortPreference: ShoppingListSort,
        errorHandler: () -> Unit
    ) {
        // The safe cast gives null when the service is missing or is not a PrintManager, and that
        // null leads to the error branch.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager
        if (printManager != null) {
            // A null item list stays null here, and orEmpty below turns it into an empty list, so
            // a print job still starts with no item rows.
            val printItemsData = printItemsList?.let {
                it.getPrintItemData(
                    sortPreference,
                    banner.displayText
                )
            }

            val printAdapter = PrintItemAdapter(
                banner,
                context,
                shoppingListName,
                printItemsData.orEmpty(),
                lafSelectors.address()?.displayStringForPrint(),
                lafSelectors.getStoreNumber()
            )
            // The list name doubles as the print job name, and null attributes let the framework
            // use its defaults.
            printManager.print(shoppingListName, printAdapter, null)
        } else {
            // This is the only path that reports failure, and nothing is printed on it.
            errorHandler()
        }
    }
}
