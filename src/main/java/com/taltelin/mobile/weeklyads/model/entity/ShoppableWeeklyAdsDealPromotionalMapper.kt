/*
 * Stores each promotion attached to a deal as its own row, linked by dealId, with its description,
 * promo price text, validity window and UPC list.
 */
package com.taltelin.mobile.weeklyads.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import com.taltelin.mobile.weeklyads.model.util.RoomUpcDataConverter
import java.util.Date

/**
 * Rows are removed with their deal through the cascade.
 */
@Entity(
    tableName = "shoppable_weekly_ad_deal_promotional_mapper",
    foreignKeys = [
        ForeignKey(
            entity = ShoppableWeeklyAdDealEntity::class,
            parentColumns = ["id"],
            childColumns = ["dealId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The converters let Room persist the Date fields and the UPC list in one column each, and the
 * validity dates are stored as promoStartDate and promoEndDate.
 */
@TypeConverters(RoomDateConverter::class, RoomUpcDataConverter::class)
data class ShoppableWeeklyAdsDealPromotionalMapper(
    val dealId: String,
    val promotionId: String,
    val description: String,
    val promoRetail: String,
    @ColumnInfo(name = "promoStartDate")
    val promoValidFrom: Date,
    @ColumnInfo(name = "promoEndDate")
    val promoValidTo: Date,
    val upcs: List<ShoppableWeeklyAdsPromotionalUpcDataEntity>
) {
    /**
     * Assigned by Room on insert and left out of equals and hashCode.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
