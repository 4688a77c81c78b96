/*
 * Room entity for one cached order, built from a network order response plus the month it was
 * fetched under. The companion's build function maps the response fields onto columns and stores
 * the order date twice: as epoch seconds for sorting and as formatted text for display. The public
 * table-name constant is also interpolated into the DAO's query strings.
 */
package com.taltelin.mobile.newoptup.impl.database.orders

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.newoptup.impl.model.OptUpOrderDetailResponse
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Column names are fixed by the constants below, so renaming a Kotlin property leaves the stored
 * schema unchanged.
 */
@Entity(tableName = OptUpOrderDetailsEntity.OptUpOrderDetailsTable)
internal data class OptUpOrderDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_MONTH_ID)
    val monthId: String,
    @ColumnInfo(name = COLUMN_OVERALL_SCORE)
    val orderScore: Int,
    @ColumnInfo(name = COLUMN_MAINTAIN_SCORE)
    val maintainScore: Int,
    @ColumnInfo(name = COLUMN_MODERATE_SCORE)
    val moderateScore: Int,
    @ColumnInfo(name = COLUMN_MINIMIZE_SCORE)
    val minimizeScore: Int,
    @ColumnInfo(name = COLUMN_ORDER_TIMESTAMP)
    val timeStamp: Long,
    @ColumnInfo(name = COLUMN_ORDER_DATE)
    val orderDate: String,
    @ColumnInfo(name = COLUMN_RECEIPT_KEY)
    val receiptKey: String,
    @ColumnInfo(name = COLUMN_ITEM_COUNT)
    val itemCount: Int
) {
    companion object {
        /**
         * The table name is public and const because the DAO's query annotations need a
         * compile-time string.
         */
        const val OptUpOrderDetailsTable = "OptUpOrderDetailsTable"
        private const val COLUMN_ID = "order_id"
        private const val COLUMN_MONTH_ID = "month_id"
        private const val COLUMN_OVERALL_SCORE = "order_overall_score"
        private const val COLUMN_MAINTAIN_SCORE = "order_maintain_score"
        private const val COLUMN_MODERATE_SCORE = "order_moderate_score"
        private const val COLUMN_MINIMIZE_SCORE = "order_minimize_score"
        private const val COLUMN_ORDER_TIMESTAMP = "order_timestamp"
        private const val COLUMN_ORDER_DATE = "order_date"
        private const val COLUMN_RECEIPT_KEY = "order_receipt_key"
        private const val COLUMN_ITEM_COUNT = "order-item-count"
        /**
         * The formatter is created once on first use. Locale.US keeps English month names whatever
         * the device locale is, giving text such as the full month name, the day without padding,
         * and a four-digit year.
         */
        private val dateTimeFormatter: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
        }

        /**
         * The receipt key fills both id and receiptKey, so it acts as the primary key. The monthId
         * comes from the caller, not from the response. The three percent fields are stored in the
         * columns named as scores.
         */
        fun build(order: OptUpOrderDetailResponse, monthId: String): OptUpOrderDetailsEntity =
            OptUpOrderDetailsEntity(
                id = order.receiptKey,
                monthId = monthId,
                orderScore = order.score,
                maintainScore = order.maintainPercent,
                moderateScore = order.moderatePercent,
                minimizeScore = order.minimizePercent,
                timeStamp = order.orderDate.toEpochSecond(),
                orderDate = order.orderDate.format(dateTimeFormatter),
                receiptKey = order.receiptKey,
                itemCount = order.itemCount
            )
    }
}
