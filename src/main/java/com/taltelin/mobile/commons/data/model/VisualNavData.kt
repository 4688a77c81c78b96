package com.taltelin.mobile.commons.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Represents visual navigation data
 *
 * @property navItems object with visual navigation information
 */
@Parcelize
data class VisualNavData(
    @Json(name = "navItems") val navItems: List<VisualNavFiltersData?>? = null
) : Parcelable
