/*
 * Stores each named image URL of a deal as a row tied to that deal by dealId.
 */
package com.taltelin.mobile.weeklyads.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The cascade removes a deal's images when that deal is deleted.
 */
@Entity(
    tableName = "shoppable_weekly_ad_deal_image_mapper",
    foreignKeys = [
        ForeignKey(
            entity = ShoppableWeeklyAdDealEntity::class,
            parentColumns = ["id"],
            childColumns = ["dealId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ShoppableWeeklyAdDealImageMapper(
    val dealId: String,
    val name: String,
    val url: String
) {
    /**
     * Room fills this on insert, and two images with the same fields compare equal whatever their
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
