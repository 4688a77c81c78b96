package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import android.os.AsyncTask
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.util.app.ApplicationException

/**
 * Asynchronously retrieves all items associated with a single supplied
 * [com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList].
 */
@StabilityInferred(parameters = 0)
class FetchListItemsTask(
    private val callback: ShoppingListRepository.ItemsForListCallback,
    private val sortPreference: ShoppingListSort,
    private val divisionNumber: String?,
    private val storeNumber: String?,
    private val shoppingListItemDAO: ShoppingListItemDAO
) : AsyncTask<ShoppingList, Int, FetchListItemsTask.Results>() {
    /**
     * The two constructors keep one rule. Either items is set and exception is null, or the
     * reverse, and success is true only in the first case.
     */
    inner class Results {

        val success: Boolean
        val items: List<ShoppingListItem>?
        val exception: Exception?

        /**
         * Construct a successful `Results` instance.
         *
         * @param items All items retrieved for this task's associated shopping list
         */
        constructor(items: List<ShoppingListItem>) {
            this.success = true
            this.items = items
            this.exception = null
        }

        /**
         * Construct a failed `Results` instance.
         *
         * @param e The `Exception` responsible for the failure
         */
        constructor(e: Exception) {
            this.success = false
            this.items = null
            this.exception = e
        }
    }

    /**
     * This AsyncTask expects one shopping list to be supplied, hence the `< vararg ... >` in
     * the super's type parameters.
     *
     * @param params A single `ShoppingList` for which items are to be retrieved
     *
     * @return `Results` for this execution
     */
    override fun doInBackground(vararg params: ShoppingList?): Results {

        // Only the first parameter is read and extra ones are ignored. Calling with none throws on
        // the background thread.
        if (params.isNotEmpty()) {
            val shoppingList = params.first()
            var items: List<ShoppingListItem>? = emptyList()

            // checking for requisite objects before hitting DAO
            if (!divisionNumber.isNullOrEmpty() &&
                !storeNumber.isNullOrEmpty()
            ) {
                if (shoppingList != null) {
                    // Items are filtered only by the list's rowId. Every other criterion is left
                    // null and the flag is false.
                    try {
                        items = shoppingListItemDAO.findBy(
                            divisionNumber,
                            storeNumber,
                            ShoppingListItemDAO.FilterCriteria(
                                shoppingList.rowId,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false
                            ),
                            getSortParameter(sortPreference)
                        )
                    } catch (e: Exception) {
                        return Results(e)
                    }
                }
            }
            // items starts as an empty list. A null or empty division or store number, or a null
            // list, still yields a successful Results with no items. If findBy returns null, a
            // failed Results is produced.
            return items?.let { Results(it) }
                ?: Results(IllegalStateException("No items were returned for the shopping list."))
        } else {
            throw IllegalArgumentException("FetchListItemsTask expects a single shopping list as its only parameter.")
        }
    }

    /**
     * Based on the result of the query, call either callback.onListItemsRetrieved or
     * callback.onListItemsFailure
     *
     * @param results The `Results` of `this.doInBackground`
     */
    override fun onPostExecute(results: Results) {
        // The failure branch is reached only by a Results built from an exception.
        val items = results.items
        if (items != null) {
            callback.onListItemsRetrieved(items)
        } else {
            callback.onListItemsFailure(ApplicationException("test"))
        }
    }

    private fun getSortParameter(sortPreference: ShoppingListSort): String? {
        // The clause is picked by enum ordinal, so reordering the ShoppingListSort constants
        // changes which sort clause is used.
        return ShoppingListItemDelegate.getSortClause(sortPreference.ordinal)
    }
}
