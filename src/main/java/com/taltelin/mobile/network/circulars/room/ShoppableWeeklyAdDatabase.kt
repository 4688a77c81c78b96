/*
 * Defines the Room database that stores shoppable weekly ad circulars, deals, departments, images,
 * promotional data and events, along with the mapper tables that link deals to them. It exposes
 * one DAO per area. Callers get a single process-wide instance through getInstance. That method
 * builds the database lazily on first use and caches it in a volatile field, guarded by
 * double-checked locking, so every later call returns the same object.
 */
package com.taltelin.mobile.network.circulars.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealDepartmentDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealImageDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsEventDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsPromotionalDao
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealDepartmentMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealImageMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDealPromotionalMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDepartmentEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsImageEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalDataEntity

import kotlin.jvm.JvmStatic

/**
 * Changing the version without registering a migration wipes stored data, because buildDatabase
 * enables destructive fallback; exportSchema is off, so Room writes no schema file.
 */
@Database(
    entities = [ShoppableWeeklyAdCircular::class, ShoppableWeeklyAdDealEntity::class,
        ShoppableWeeklyAdsDepartmentEntity::class,
        ShoppableWeeklyAdDealDepartmentMapper::class, ShoppableWeeklyAdDealImageMapper::class,
        ShoppableWeeklyAdsImageEntity::class,
        ShoppableWeeklyAdsDealPromotionalMapper::class, ShoppableWeeklyAdsPromotionalDataEntity::class,
        ShoppableWeeklyAdsEventEntity::class, ShoppableWeeklyAdsEventMapper::class
    ],
    version = 2022111601,
    exportSchema = false
)
abstract class ShoppableWeeklyAdDatabase : RoomDatabase() {

    /**
     * Room generates each DAO implementation; every accessor returns a DAO bound to this same
     * database instance.
     */
    abstract fun shoppableWeeklyAdsDao(): ShoppableWeeklyAdsDao


    abstract fun shoppableWeeklyAdsDealDepartmentDao(): ShoppableWeeklyAdsDealDepartmentDao

    abstract fun shoppableWeeklyAdsDealImageDao(): ShoppableWeeklyAdsDealImageDao

    abstract fun shoppableWeeklyAdsDealPromotionalDao(): ShoppableWeeklyAdsPromotionalDao

    abstract fun shoppableWeeklyAdsEventDao(): ShoppableWeeklyAdsEventDao

    companion object {
        /**
         * Room uses this as the database file name, so it must differ from the WeeklyAdDatabase
         * name to keep the two schemas in separate files.
         */
        const val DATABASE_NAME = "application-db-shoppable-weeklyad"

        /**
         * Volatile makes the instance written inside the lock visible to other threads, which read
         * it without locking.
         */
        @Volatile
        private var INSTANCE: ShoppableWeeklyAdDatabase? = null

        /**
         * Returns a synchronized ShoppableWeeklyAdDatabase instance
         *
         * @return ShoppableWeeklyAdDatabase
         */
        @JvmStatic
        fun getInstance(context: Context): ShoppableWeeklyAdDatabase {
            // Fast path: once the instance is set, no lock is taken.
            return INSTANCE
                ?: synchronized(this) {
                    // The field is read again under the lock, so two threads that both saw null
                    // build only one database.
                    INSTANCE
                        ?: buildDatabase(context).also { INSTANCE = it }
                }
        }

        /**
         * Destructive fallback drops and recreates every table whenever the stored version has no
         * migration path; Room opens the file on first access, not here.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                ShoppableWeeklyAdDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration().build()
    }
}
