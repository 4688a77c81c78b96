/*
 * Room DAO for cached order details grouped by month. Rows are read newest first for a single
 * month, upserted in bulk, and pruned to a kept set of months or cleared entirely.
 */
package com.taltelin.mobile.newoptup.impl.database.orders

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsEntity.Companion.OptUpOrderDetailsTable

@Dao
internal interface OptUpOrderDetailsDao {

    /**
     * Sorting on order_timestamp, which holds epoch seconds, puts the newest order first.
     */
    @Query(
        "SELECT * FROM $OptUpOrderDetailsTable WHERE month_id = :monthId ORDER BY order_timestamp DESC"
    )
    suspend fun getOrderDetailsByMonth(monthId: String): List<OptUpOrderDetailsEntity>

    /**
     * The primary key is the receipt key, so reinserting an order replaces its earlier row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(orders: List<OptUpOrderDetailsEntity>)

    /**
     * Removes every row whose month_id is absent from the given list.
     */
    @Query("DELETE FROM $OptUpOrderDetailsTable WHERE month_id NOT IN (:currentMonthIdList)")
    suspend fun clearOldOrders(currentMonthIdList: List<String>)

    @Query("DELETE FROM $OptUpOrderDetailsTable")
    suspend fun deleteAll()

    // For Testing
    @VisibleForTesting
    @Query("SELECT COUNT(*) FROM $OptUpOrderDetailsTable")
    suspend fun getRowsCount(): Int
}
