/*
 * Maps one row of the shopping list table to a ShoppingList, reading each column by name through
 * CursorHelper. Created and modified times are each stored as a timezone column and a value
 * column, and each pair is grouped into a ShoppingListTime; the two sync times are read as dates.
 * Callers position the cursor, and only the current row is read.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper.getBoolean
import com.taltelin.mobile.provider.util.CursorHelper.getDate
import com.taltelin.mobile.provider.util.CursorHelper.getInt
import com.taltelin.mobile.provider.util.CursorHelper.getLong
import com.taltelin.mobile.provider.util.CursorHelper.getString
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime

/**
 * A [CursorReader] to read a [ShoppingList] from a [Cursor].
 *
 * @constructor Creates a new [ShoppingListCursorReader].
 */
class ShoppingListCursorReader : CursorReader<ShoppingList> {

    override fun readFromCursor(cursor: Cursor): ShoppingList {
        // The local variable named shoppingListId holds the SQLite "_id" key and ends up in rowId,
        // while the SHOPPING_LIST_ID string read next is what goes into the model's
        // shoppingListId.
        val shoppingListId = getLong(cursor, "_id")

        val id = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ID)
        val name = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_NAME)
        val lastSync = getDate(cursor, ShoppingListSQLSchema.SHOPPING_LIST_LAST_SYNC)
        val nextSync = getDate(cursor, ShoppingListSQLSchema.SHOPPING_LIST_NEXT_SYNC)
        val isSyncInProgress = getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_SYNC_IN_PROGRESS)
        val isDefaultList = getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST)
        val isActiveList = getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST)
        // itemCount comes from a stored column of this row, not from counting rows in the item
        // table.
        val itemCount = getInt(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ITEM_COUNT)
        val versionKey = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_VERSION_KEY)
        val bannerName = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_BANNER_NAME)
        val modifiedBy = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_BY)
        // Both strings are kept as they are; nothing here parses or checks the timezone or the
        // value.
        val cmDateTimeDataCreated = ShoppingListTime(
                timezone = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_CREATED_TIMEZONE),
                value = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_CREATED_VALUE)
        )
        val cmDateTimeDataModified = ShoppingListTime(
                timezone = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_TIMEZONE),
                value = getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_VALUE)
        )

        // Named arguments keep this mapping independent of the constructor's parameter order, so a
        // new column needs one read above and one argument here.
        return ShoppingList(
            shoppingListId = id,
            name = name,
            lastSync = lastSync,
            nextSync = nextSync,
            bannerName = bannerName,
            created = cmDateTimeDataCreated,
            modified = cmDateTimeDataModified,
            modifiedBy = modifiedBy,
            versionKey = versionKey,
            defaultList = isDefaultList,
            activeList = isActiveList,
            itemCount = itemCount,
            rowId = shoppingListId,
            syncInProgress = isSyncInProgress
        )
    }
}
