package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold schema information and data
 */
@Parcelize
data class SchemaAndData(
    @Json(name = "schema") val schema: SchemaInfo? = null,
    @Json(name = "data") val data: VisualNavQueryData? = null
) : Parcelable
