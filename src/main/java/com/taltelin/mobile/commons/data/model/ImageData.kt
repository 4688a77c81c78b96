package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold ImageData
 */
@Parcelize
data class ImageData(
    @Json(name = "data") val data: VisualNavImages? = null
) : Parcelable
