package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold the visual navigation data
 */
@Parcelize
data class FilterData(
    @Json(name = "data") val data: VisualNavData? = null,
) : Parcelable
