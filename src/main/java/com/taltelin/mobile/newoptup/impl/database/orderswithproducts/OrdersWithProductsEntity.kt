/*
 * Room entity that links an order to a product UPC within a month, using order and UPC together as
 * the composite key, so each order lists a given product only once.
 */
package com.taltelin.mobile.newoptup.impl.database.orderswithproducts

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = OrdersWithProductsEntity.OrdersWithProductsTable, primaryKeys = [OrdersWithProductsEntity.COLUMN_ORDER_ID, OrdersWithProductsEntity.COLUMN_UPC])
internal data class OrdersWithProductsEntity(
    @ColumnInfo(name = COLUMN_ORDER_ID) val orderId: String,
    @ColumnInfo(name = COLUMN_MONTH_ID) val monthId: String,
    @ColumnInfo(name = COLUMN_UPC) val upc: String
) {
    companion object {
        const val OrdersWithProductsTable = "OrdersWithProductsTable"
        const val COLUMN_ORDER_ID = "order_id"
        /**
         * OptUpProductsDao's cleanup subquery names this column literally, so renaming it here
         * also means changing that query.
         */
        const val COLUMN_UPC = "product_upc"
        private const val COLUMN_MONTH_ID = "month_id"
    }
}
