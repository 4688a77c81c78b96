/*
 * Checks that ApplicationContentProvider sends content resolver calls for the "counts" path
 * through a delegate that a schema registers. CountSchema supplies the table's create and drop SQL
 * and registers CountDelegate, and the test installs that schema as the provider's only one. Three
 * rows are then inserted in bulk, one is deleted, and the rest are read back through a filtered,
 * sorted query. The test also pins the selection that QueryHelper.squashWhere builds from a list
 * of clauses that includes an empty one.
 */
package com.taltelin.mobile.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.provider.util.QueryHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationContentProviderTest {

    /** A table of named counts, served in bulk under "counts". */
    private class CountSchema : SQLSchema() {
        /**
         * The delegate is keyed by the path built from "counts" and an empty second part, which is
         * the path the test's uri targets.
         */
        override fun registerDelegates() = addDelegate(ApplicationContentProvider.buildPath("counts", ""), CountDelegate())
        override fun getCreateSQL() = "CREATE TABLE counts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name text, count integer)"
        override fun getDropSQL() = "DROP TABLE IF EXISTS counts"
        override fun getLastUpdate() = 2020021901
    }

    /**
     * Every operation goes to the one table named by insertTable().
     */
    private class CountDelegate : BulkContentProviderUriDatabaseDelegate() {
        override fun insertTable() = "counts"
        override fun insert(contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, initialValues: ContentValues?): Uri? {
            // The row id that db.insert returns is not used, and the method hands back the
            // request's own uri rather than one naming the new row.
            db.insert(insertTable(), null, initialValues)
            return uri
        }
        /**
         * Returns the number of rows removed, which the test expects to be 1 for the single
         * "pears" row.
         */
        override fun delete(contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, where: String?, whereArgs: Array<String>?) =
            db.delete(insertTable(), where, whereArgs)
        /**
         * Passes no grouping or having clause, so the cursor holds the plain filtered rows in
         * sortOrder.
         */
        override fun query(
            contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, projection: Array<String>?,
            selection: String?, selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = db.query(insertTable(), projection, selection, selectionArgs, null, null, sortOrder)
    }

    /**
     * Reads each row's columns by name into a name-to-count pair, so the order of the projection
     * does not matter.
     */
    private val nameAndCount = CursorReader { cursor -> CursorHelper.getString(cursor, "name") to CursorHelper.getInt(cursor, "count") }

    @Test
    fun rowsGoInInBulkAndComeBackThroughTheSchemasDelegate() {
        // The ProviderInfo carries the provider's own AUTHORITY, so the resolver routes uris from
        // buildUri to this instance.
        val provider = Robolectric.buildContentProvider(ApplicationContentProvider::class.java)
            .create(ProviderInfo().apply { authority = ApplicationContentProvider.AUTHORITY }).get()
        // Replaces the provider's schemas with CountSchema alone, before the first resolver call.
        provider.schemas = setOf(CountSchema())
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = ApplicationContentProvider.buildUri("counts")

        val rows = listOf("apples" to 3, "pears" to 0, "plums" to 7).map { (name, count) ->
            ContentValues().apply { put("name", name); put("count", count) }
        }
        assertEquals(3, resolver.bulkInsert(uri, rows.toTypedArray()))
        // Only the "pears" row matches, so exactly one row goes.
        assertEquals(1, resolver.delete(uri, QueryHelper.squashWhere("name == ?", ""), arrayOf("pears")))

        // The empty middle clause is dropped, and each remaining clause is wrapped in parentheses
        // and joined with AND.
        val selection = QueryHelper.squashWhere(arrayOf("count > ?", "", "name != ?"))
        assertEquals("(count > ?) AND (name != ?)", selection)
        // With arguments "1" and "plums", count > 1 keeps apples (3) and plums (7), and name !=
        // plums then removes plums. Only apples is left, sorted by name.
        val read = CursorHelper.readAllFromCursorAndCloseCursor(
            resolver.query(uri, null, selection, arrayOf("1", "plums"), "name"), nameAndCount
        )
        assertEquals(listOf("apples" to 3), read)
    }
}
