/*
 * Room queries for cached product details keyed by UPC: look up a set of UPCs, insert in bulk with
 * replacement, and delete products that no order link row still references.
 */
package com.taltelin.mobile.newoptup.impl.database.products

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface OptUpProductsDao {

    /**
     * UPCs with no stored row are simply absent, so the result can be shorter than the input set.
     */
    @Query("SELECT * FROM OptUpProductsTable WHERE upc IN (:upcList)")
    suspend fun getProducts(upcList: Set<String>): List<OptUpProductsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(productsList: Set<OptUpProductsEntity>)

    @VisibleForTesting
    @Query("SELECT COUNT(*) FROM OptUpProductsTable")
    suspend fun getRowsCount(): Int

    @Query("DELETE FROM OptUpProductsTable")
    suspend fun deleteAll()

    /**
     * A product stays as long as any remaining order row references it, whatever its month.
     */
    @Query("DELETE FROM OptUpProductsTable WHERE upc NOT IN (SELECT product_upc FROM OrdersWithProductsTable) ")
    suspend fun cleanUnusedProducts()
}
