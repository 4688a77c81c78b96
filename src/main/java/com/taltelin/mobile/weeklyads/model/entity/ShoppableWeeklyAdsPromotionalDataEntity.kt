/*
 * Describes one weekly ad promotion as both a Room table row and a Parcelable that can be passed
 * in Android bundles and intents; promotionId is the primary key, so each ID occupies at most one
 * row.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import com.taltelin.mobile.weeklyads.model.util.RoomUpcDataConverter
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Room cannot map Date or a nested list to columns by itself, so these class-level converters
 * handle the validity dates and the UPC list, with the dates stored under the columns
 * promoStartDate and promoEndDate.
 */
@Entity(tableName = "shoppable_weekly_ad_promotional_data")
@TypeConverters(RoomDateConverter::class, RoomUpcDataConverter::class)
@Parcelize
data class ShoppableWeeklyAdsPromotionalDataEntity(
    @PrimaryKey val promotionId: String,
    val description: String?,
    val promoRetail: String?,
    @ColumnInfo(name = "promoStartDate") val promoValidFrom: Date?,
    @ColumnInfo(name = "promoEndDate") val promoValidTo: Date?,
    val upcs: List<ShoppableWeeklyAdsPromotionalUpcDataEntity>
) : Parcelable
