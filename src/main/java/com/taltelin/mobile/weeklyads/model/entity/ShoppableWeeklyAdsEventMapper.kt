/*
 * Links events to circulars in a Room table; rows are removed when their circular is deleted.
 */
package com.taltelin.mobile.weeklyads.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "shoppable_weekly_ad_deal_event_mapper",
    foreignKeys = [
        ForeignKey(
            entity = ShoppableWeeklyAdCircular::class,
            parentColumns = arrayOf("circularId"),
            childColumns = arrayOf("circularId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * eventId alone is the key, so each event maps to at most one circular.
 */
data class ShoppableWeeklyAdsEventMapper(
    val circularId:String,
    @PrimaryKey
    val eventId: String
)
