package com.taltelin.mobile.util.app

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An item that an error names: the order line that can't be had, by its UPC, and whether it may be substituted. */
@Parcelize
data class RelevantEntity(
    @Expose @SerializedName("upc") val upc: String?,
    @Expose @SerializedName("isSubstitutable") val isSubstitutable: Boolean = false,
) : Parcelable
