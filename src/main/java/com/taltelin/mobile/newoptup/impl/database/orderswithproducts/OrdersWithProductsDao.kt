/*
 * Room queries over the link table between orders and product UPCs, scoped by month: read one
 * month's rows, insert in bulk, and prune months that are no longer listed.
 */
package com.taltelin.mobile.newoptup.impl.database.orderswithproducts

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface OrdersWithProductsDao {

    @Query("SELECT * FROM OrdersWithProductsTable WHERE month_id=:monthId")
    fun getOrdersProducts(monthId: String): List<OrdersWithProductsEntity>

    /**
     * A row whose order_id and product_upc pair already exists is replaced instead of being
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ordersList: List<OrdersWithProductsEntity>)

    @VisibleForTesting
    @Query("SELECT COUNT(*) FROM OrdersWithProductsTable")
    suspend fun getRowsCount(): Int

    @Query("DELETE FROM OrdersWithProductsTable")
    fun deleteAll()

    /**
     * Running this first lets the products cleanup drop products that only the pruned months
     * referenced.
     */
    @Query("DELETE FROM OrdersWithProductsTable WHERE month_id NOT IN (:currentMonthList)")
    fun cleanUpOrdersWithProducts(currentMonthList: List<String>)
}
