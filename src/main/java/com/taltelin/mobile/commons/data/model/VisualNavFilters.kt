package com.taltelin.mobile.commons.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Object storing data for visual navigation filters
 */
@Parcelize
data class VisualNavFilters(
    @Json(name = "data")
    val data: AmpData? = null
) : Parcelable
