/*
 * Maps one month's score response into a table row keyed by a year-and-month string, and defines
 * the table and column names the DAO queries use. Rows are built through buildMonthlyScoreEntity,
 * which derives the id, display text, month and year from the end date of the first history entry.
 */
package com.taltelin.mobile.newoptup.impl.database.score

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.newoptup.impl.model.MonthlyScoreResponse
import java.time.format.TextStyle
import java.util.Locale

/**
 * Entity to be stored in [OptUpMonthlyScoreEntity.OptUpMonthlyScoreTable] in database
 * Each Entity holds monthly Optup score of a particular month
 */
@StabilityInferred(parameters = 0)
@Entity(tableName = OptUpMonthlyScoreEntity.OptUpMonthlyScoreTable)
data class OptUpMonthlyScoreEntity(
    // This is the id of the month which in format "YYYYMM"
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_DISPLAY_TEXT)
    val displayText: String,
    @ColumnInfo(name = COLUMN_MONTH)
    val month: Int,
    @ColumnInfo(name = COLUMN_YEAR)
    val year: Int,
    @ColumnInfo(name = COLUMN_OVERALL_SCORE)
    val overallScores: Int,
    @ColumnInfo(name = COLUMN_MAINTAIN_SCORE)
    val maintainScore: Int,
    @ColumnInfo(name = COLUMN_MODERATE_SCORE)
    val moderateScore: Int,
    @ColumnInfo(name = COLUMN_MINIMIZE_SCORE)
    val minimizeScore: Int,
    @ColumnInfo(name = COLUMN_ORDERS_COUNT)
    val ordersCount: Int,
    @ColumnInfo(name = COLUMN_PRODUCTS_COUNT)
    val productsCount: Int,
    @ColumnInfo(name = COLUMN_EMPTY_MONTH)
    val emptyMonth: Boolean,
) {

    /**
     * The table name and the id and display-text column names are public because the DAO queries
     * and the available-month projection refer to them; the other column names are used only by
     * this entity.
     */
    companion object {
        const val OptUpMonthlyScoreTable = "OptUpMonthlyScoreTable"
        const val COLUMN_ID = "month_id"
        const val COLUMN_DISPLAY_TEXT = "display_text"
        private const val COLUMN_MONTH = "month"
        private const val COLUMN_YEAR = "year"
        private const val COLUMN_OVERALL_SCORE = "overall_score"
        private const val COLUMN_MAINTAIN_SCORE = "maintain_score"
        private const val COLUMN_MODERATE_SCORE = "moderate_score"
        private const val COLUMN_MINIMIZE_SCORE = "minimize_score"
        private const val COLUMN_ORDERS_COUNT = "orders_count"
        private const val COLUMN_PRODUCTS_COUNT = "products_count"
        private const val COLUMN_EMPTY_MONTH = "empty_month"

        /**
         * Builds the primary key as the year followed by a two-digit month, e.g. month 3 of year
         * 1999 gives 199903; the padding keeps string sort order the same as date order, which the
         * DAO's descending listing depends on.
         */
        fun buildMonthId(month: Int, year: Int): String {
            return buildString {
                append(year)
                if (month < 10) {
                    append("0")
                }
                append(month)
            }
        }

        fun buildMonthlyScoreEntity(monthScore: MonthlyScoreResponse): OptUpMonthlyScoreEntity? {
            // Returns null when the response has no history entries, so callers must skip such
            // months.
            val historyDetails = monthScore.history.firstOrNull() ?: return null
            val endDate = historyDetails.endDate
            val monthValue = endDate.monthValue
            val year = endDate.year
            val month = endDate.month

            // Display text uses the full English month name and the year, such as March 1999,
            // fixed to the US locale whatever the device settings are.
            val displayText = "${month.getDisplayName(TextStyle.FULL, Locale.US)} $year"

            // Score fields are copied straight from the response; emptyMonth is true when the
            // response lists no orders.
            return OptUpMonthlyScoreEntity(
                id = buildMonthId(monthValue, year),
                displayText = displayText,
                month = monthValue,
                year = year,
                overallScores = monthScore.overallScore,
                maintainScore = monthScore.overallMaintainPercent,
                moderateScore = monthScore.overallModeratePercent,
                minimizeScore = monthScore.overallMinimizePercent,
                ordersCount = monthScore.receiptCount,
                productsCount = monthScore.productCount,
                emptyMonth = monthScore.orders.isEmpty(),
            )
        }
    }
}
