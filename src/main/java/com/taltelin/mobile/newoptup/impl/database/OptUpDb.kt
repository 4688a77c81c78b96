/*
 * Declares the Room database that holds four tables of OptUp data and hands out one shared
 * instance of it. Callers get the database through getInstance and then reach each table through
 * the matching DAO accessor; Room supplies the DAO implementations and binds them to this
 * database.
 */
package com.taltelin.mobile.newoptup.impl.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsEntity
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsEntity
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsEntity
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreEntity

/**
 * The device's cache of the shopper's OptUp scores: months, their orders and the orders' products.
 */
@Database(
    entities = [
        OptUpMonthlyScoreEntity::class,
        OptUpOrderDetailsEntity::class,
        OrdersWithProductsEntity::class,
        OptUpProductsEntity::class
    ],
    version = 2022112301,
    exportSchema = false
)
internal abstract class OptUpDb : RoomDatabase() {
    abstract fun optUpMonthlyScoreDao(): OptUpMonthlyScoreDao
    abstract fun optUpOrderDetailsDao(): OptUpOrderDetailsDao
    abstract fun ordersWithProductsDao(): OrdersWithProductsDao
    abstract fun optUpProductsDao(): OptUpProductsDao

    companion object {
        private const val DATABASE_NAME = "optup.db"

        /**
         * Volatile so that a thread that skips the lock still sees an instance another thread has
         * finished building. The second null check inside synchronized stops two threads from each
         * building a database.
         */
        @Volatile
        private var INSTANCE: OptUpDb? = null

        /** One database per process; a new schema version drops the cached scores. */
        fun getInstance(context: Context): OptUpDb =
            INSTANCE ?: synchronized(this) {
                // The application context lets the process-wide database outlive any activity
                // without holding on to it.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, OptUpDb::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
