/*
 * Room table of weekly ad events, parcelable for passing between Android components.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "shoppable_weekly_ad_event",
)
/**
 * Insert with id 0 to let Room assign one.
 */
data class ShoppableWeeklyAdsEventEntity(
    val title : String,
    val description : String,
    val disclaimer : String,
    val eventType : String,
    @PrimaryKey(autoGenerate = true)
    var id: Int
    ) : Parcelable
