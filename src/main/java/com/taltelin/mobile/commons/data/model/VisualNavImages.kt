/*
 * Holds the images JSON list as nullable ImageInformation entries; parcelable, and null when
 * absent.
 */
package com.taltelin.mobile.commons.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisualNavImages(@Json(name = "images")
                  val images: List<ImageInformation?>? = null): Parcelable
