/*
 * Exposes the OptUp database and its four DAOs to Dagger. Each DAO provider takes the OptUpDb from
 * provideOptUpDb and returns the matching accessor's result. None of these providers is scoped, so
 * each injection calls them again.
 */
package com.taltelin.mobile.newoptup.wiring

import android.content.Context
import com.taltelin.mobile.newoptup.impl.database.OptUpDb
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao
import dagger.Module
import dagger.Provides

@Module
internal class OptUpDBModule {

    /**
     * Whether injections share one database object depends on getInstance, because this provider
     * adds no caching of its own.
     */
    @Provides
    fun provideOptUpDb(context: Context): OptUpDb = OptUpDb.getInstance(context)


    @Provides
    fun provideOptUpMonthlyScoreDao(optUpDb: OptUpDb): OptUpMonthlyScoreDao =
        optUpDb.optUpMonthlyScoreDao()

    @Provides
    fun provideOptUpOrderDetailsDao(optUpDb: OptUpDb): OptUpOrderDetailsDao =
        optUpDb.optUpOrderDetailsDao()

    @Provides
    fun provideOrdersWithProductsDao(optUpDb: OptUpDb): OrdersWithProductsDao =
        optUpDb.ordersWithProductsDao()

    @Provides
    fun provideOptUpProductsDao(optUpDb: OptUpDb): OptUpProductsDao =
        optUpDb.optUpProductsDao()

}
