/*
 * Defines the Room database for plain weekly ads and their items, reached through one DAO. Callers
 * get a single instance from getInstance, which builds it lazily and caches it with the same
 * double-checked locking used by ShoppableWeeklyAdDatabase.
 */
package com.taltelin.mobile.network.circulars.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.taltelin.mobile.network.circulars.repo.WeeklyAdsDao
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

import kotlin.jvm.JvmStatic

@Database(
    entities = [WeeklyAd::class,
        WeeklyAdItem::class
    ],
    version = 2022092101,
    exportSchema = false
)
abstract class WeeklyAdDatabase : RoomDatabase() {

    abstract fun weeklyAdsDao(): WeeklyAdsDao

    companion object {
        /**
         * Database file name; it stays separate from the shoppable weekly ad database file.
         */
        const val DATABASE_NAME = "application-db-weeklyad"

        @Volatile
        private var INSTANCE: WeeklyAdDatabase? = null

        /**
         * Returns a synchronized WeeklyAdDatabase instance
         *
         * @return WeeklyAdDatabase
         */
        @JvmStatic
        fun getInstance(context: Context): WeeklyAdDatabase {
            // Unlocked read first; the second check under the lock stops racing threads from
            // building two databases.
            return INSTANCE
                ?: synchronized(this) {
                    INSTANCE
                        ?: buildDatabase(context).also { INSTANCE = it }
                }
        }

        /**
         * Any version bump without a migration drops existing weekly ad data.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                WeeklyAdDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration().build()
    }
}
