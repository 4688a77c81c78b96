/*
 * Supplies the store details Room database and its DAO. The database is opened once as a singleton
 * under DATABASE_NAME.
 */
package com.taltelin.mobile.store.di

import android.content.Context
import androidx.room.Room
import com.taltelin.mobile.store.room.StoreCacheDao
import com.taltelin.mobile.store.room.StoreDetailsDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Supplies the store details cache.
 */
@Module
object StoreDetailsModule {
    /**
     * Singleton scope means one database instance for the component.
     */
    @Provides
    @Singleton
    fun provideStoreDetailsDatabase(context: Context): StoreDetailsDatabase =
        Room.databaseBuilder(context, StoreDetailsDatabase::class.java, StoreDetailsDatabase.DATABASE_NAME).build()

    /**
     * This binding is unscoped, but it asks the single database for its DAO each time.
     */
    @Provides
    fun provideStoreCacheDao(storeDetailsDatabase: StoreDetailsDatabase): StoreCacheDao = storeDetailsDatabase.storeCacheDao()
}
