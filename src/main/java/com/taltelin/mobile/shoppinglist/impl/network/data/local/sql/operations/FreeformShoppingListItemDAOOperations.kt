package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations

import android.content.ContentResolver
import android.content.ContentValues
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.FreeformListItemSQLSchema

/**
 * Provides descriptions of operations that can be performed on ShoppingListItem(s) that are free form.
 * When a free form ShoppingListItem is saved, it should be added to the FreeformListItemSQLSchema.
 *
 * @param contentResolver -Used for interacting with Content Providers.
 */
internal class FreeformShoppingListItemDAOOperations(
    contentResolver: ContentResolver
) : ShoppingListItemDAOOperations(contentResolver) {

    /**
     * INSERT an ShoppingListItem.
     *
     * @param item - ShoppingListItem to be inserted
     * @return rowID of ShoppingListItem inserted.
     */
    override fun insert(item: ShoppingListItem): Long? {
        // The list row is inserted first. The freeform entry is still added when that insert
        // returns no row id.
        val rowId = super.insert(item)

        // If there isn't an item inside the free form list, add it.
        if (!hasFreeFormItem(item)) {
            createFreeFormItem(item)
        }

        return rowId
    }

    /**
     * Query to check if an item is already a free form item based on it's name.
     *
     * @param item ShoppingListItem to check if is already a free form item.
     * @return true if that item name exists, false if not.
     */
    private fun hasFreeFormItem(item: ShoppingListItem): Boolean {

        val cursor = contentResolver.query(
            FreeformListItemSQLSchema.buildChangeUri(),
            null,
            "name = ?",
            arrayOf(item.name),
            null
        )

        // moveToFirst is true only when at least one row matched, and a null cursor counts as no
        // match. use closes the cursor in both cases.
        return cursor?.use {
            it.moveToFirst()
        } ?: false
    }

    /**
     * Add item to free form list using ContentResolver.
     *
     * @param item ShoppingListItem to be added to Free Form list.
     */
    private fun createFreeFormItem(item: ShoppingListItem) {
        contentResolver.insert(
            FreeformListItemSQLSchema.buildChangeUri(),
            toFreeformContentValues(item)
        )
    }

    /**
     * Creates a ContentValues object with the name from the ShoppingListItem.
     *
     * @param item ShoppingListItem to be used for ContentValues.
     * @return ContentValues that has the item name.
     */
    private fun toFreeformContentValues(item: ShoppingListItem): ContentValues {
        val values = ContentValues()
        // Only the name is stored, and it is also the key hasFreeFormItem looks up.
        values.put("name", item.name)
        return values
    }
}
