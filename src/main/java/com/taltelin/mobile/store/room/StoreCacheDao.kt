package com.taltelin.mobile.store.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.store.model.StoreCache

/**
 * Data Access Object for inserting a Store Cache object entity into and
 * querying the newest cached Store Mobile object that was cached on or after a given time
 */
@Dao
public abstract class StoreCacheDao {
    /**
     * Table name for the Store Mobile Cache entity for use in Query
     */
    public companion object {
        /**
         * Interpolated into the query text at compile time, so it has to stay a const.
         */
        const val TABLE_NAME = "storeCache"
    }

    /**
     * Get the newest store cache for a location id that was cached on or after the given time
     */
    @Query(
        "SELECT * FROM $TABLE_NAME " +
            "WHERE locationId = :locationId AND cacheDate >= :useAfterDate " +
            "ORDER BY cacheDate DESC LIMIT 1",
    )
    /**
     * Returns null when no row for this location was cached at or after useAfterDate. When several
     * rows qualify, only the newest cacheDate is returned.
     */
    public abstract fun getStoreCache(
        locationId: String,
        useAfterDate: Long,
    ): StoreCache?

    /**
     * Insert the Store Cache
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract fun insertStoreCache(storeCache: StoreCache)
}
