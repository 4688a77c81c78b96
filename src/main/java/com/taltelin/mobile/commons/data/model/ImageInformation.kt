package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold the image url
 */
@Parcelize
data class ImageInformation(@Json(name = "url") val url: String? = null) : Parcelable
