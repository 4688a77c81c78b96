/*
 * Checks the store cache's date cut-off in an in-memory Room database: one row stored with a cache
 * date of 1,000,000 ms is read back for a cut-off at or below that date and not above it.
 */
package com.taltelin.mobile.store

import androidx.room.Room
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.store.model.StoreCache
import com.taltelin.mobile.store.room.StoreDetailsDatabase
import java.sql.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreDetailsCacheTest {

    @Test
    fun aCachedStoreIsReadBackOnlyWhileItIsNewerThanAsked() {
        // The database lives only in memory, so nothing carries over between runs; main-thread
        // queries are allowed so the DAO can be called directly from the test.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StoreDetailsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.storeCacheDao()
        val store = StoreCache(
            vanityName = "Main Street",
            locationId = "01400943",
            banner = "taltelin",
            address = AddressContract(listOf("1 Main St"), "Cincinnati", "45202", "OH", "US"),
            location = Location(39.1031, -84.512),
            cacheDate = Date(1_000_000L)
        )
        dao.insertStoreCache(store)

        // Cut-off 999,999 and 1,000,000 both return the row, and 1,000,001 returns null, so a row
        // is kept while its cache date is at or after the cut-off.
        assertEquals(store, dao.getStoreCache("01400943", 999_999L))
        assertEquals(listOf("1 Main St"), dao.getStoreCache("01400943", 1_000_000L)?.address?.addressLines)
        assertNull(dao.getStoreCache("01400943", 1_000_001L))
        // Closing releases the in-memory database and its data.
        database.close()
    }
}
