package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold query and abTest information
 */
@Parcelize
data class QueryData(
    @Json(name = "query") val query: String? = null,
    @Json(name = "abTest") val abTest: Boolean = false
) : Parcelable
