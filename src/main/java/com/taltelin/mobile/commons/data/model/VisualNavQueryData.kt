/*
 * Holds the visualNavigation JSON list as nullable QueryData entries; parcelable, and null when
 * absent.
 */
package com.taltelin.mobile.commons.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisualNavQueryData(
    @Json(name = "visualNavigation")
    val visualNavigation: List<QueryData?>? = null
) : Parcelable
