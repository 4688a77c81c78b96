/*
 * Defines the stored and parcelable form of one weekly ad circular, with its event, date range,
 * division and week.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import kotlinx.parcelize.Parcelize

/**
 * Queries must use the column names circularId, startDate, endDate and divisionNumber, not the
 * property names, and the dates remain plain strings.
 */
@Entity(tableName = "shoppable_weekly_ad")
@Parcelize
@TypeConverters(RoomDateConverter::class)
data class ShoppableWeeklyAdCircular(
    @PrimaryKey
    @ColumnInfo(name = "circularId", index = true)
    val id: String,
    val eventId: String,
    val eventName: String,
    @ColumnInfo(name = "startDate")
    val eventStartDate: String,
    @ColumnInfo(name = "endDate")
    val eventEndDate: String,
    @ColumnInfo(name = "divisionNumber")
    val divisionCode: Int,
    val divisionName: String,
    val week: String
) : Parcelable
