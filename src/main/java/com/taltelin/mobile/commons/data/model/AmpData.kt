package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold the Amp filter data
 */
@Parcelize
data class AmpData(
    @Json(name = "amp") val amp: FilterData? = null,
) : Parcelable
