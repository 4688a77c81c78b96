/*
 * Parcelable data class that Gson fills from the JSON fields Division, Name, AccessToken and
 * AccessTokenV2, with Room column names for the same four nullable strings, so one instance can be
 * parsed, stored and passed between Android components.
 */
package com.taltelin.mobile.weeklyads.model.landing

import androidx.room.ColumnInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
public data class FenrolorInfo(
    @SerializedName("Division")
    @ColumnInfo(name = "division")
    @Expose
    val division: String?,

    @SerializedName("Name")
    @ColumnInfo(name = "name")
    @Expose
    val name: String?,

    @SerializedName("AccessToken")
    @ColumnInfo(name = "accessToken")
    @Expose
    val accessToken: String?,

    @SerializedName("AccessTokenV2")
    @ColumnInfo(name = "accessTokenV2")
    @Expose
    val accessTokenV2: String?
) : Parcelable
