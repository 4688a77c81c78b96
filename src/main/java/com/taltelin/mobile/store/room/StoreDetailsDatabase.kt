/*
 * Declares a Room database at version 1 whose only entity is StoreCache, with no exported schema.
 * StoreCacheDao is reached through storeCacheDao.
 */
package com.taltelin.mobile.store.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.taltelin.mobile.store.model.StoreCache

/**
 * The device's cache of store details.
 */
@Database(entities = [StoreCache::class], version = 1, exportSchema = false)
abstract class StoreDetailsDatabase : RoomDatabase() {
    abstract fun storeCacheDao(): StoreCacheDao

    companion object {
        /**
         * StoreDetailsModule opens the database file under this name.
         */
        const val DATABASE_NAME = "store_details.db"
    }
}
