/*
 * Holds one UPC entry of a promotion as its own Room row, keyed by the UPC string, so each UPC
 * appears at most once in the table.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "shoppable_weekly_ad_promotional_upc_data",
        foreignKeys = [
            ForeignKey(entity = ShoppableWeeklyAdsPromotionalDataEntity::class,
                       parentColumns = ["promotionId", "promoStartDate"],
                       childColumns = ["upc"],
                       onDelete = ForeignKey.CASCADE)
        ])
/**
 * Must be Parcelable because the promotion entity's parcelized UPC list contains these.
 */
@Parcelize
data class ShoppableWeeklyAdsPromotionalUpcDataEntity(
    @PrimaryKey val upc: String,
    val illustrationPriority: Int
) : Parcelable
