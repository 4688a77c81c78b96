/*
 * Room table of weekly ad images, parcelable; url is the primary key, so each URL is stored at
 * most once.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "shoppable_weekly_ad_image",
    primaryKeys = ["url"]
)
data class ShoppableWeeklyAdsImageEntity(
    val name: String?,
    val url: String,
) : Parcelable
