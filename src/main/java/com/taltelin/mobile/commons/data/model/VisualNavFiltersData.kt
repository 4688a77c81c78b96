package com.taltelin.mobile.commons.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Object with fields to describe visual navigation
 */
@Parcelize
data class VisualNavFiltersData(
    @Json(name = "subText") val subText: String? = null,
    @Json(name = "altText") val altText: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "imageSet") val imageSet: ImageData? = null
) : Parcelable
