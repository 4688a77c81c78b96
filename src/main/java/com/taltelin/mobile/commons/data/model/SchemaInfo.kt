package com.taltelin.mobile.commons.data.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold schema name and version
 */
@Parcelize
data class SchemaInfo(
    @Json(name = "name") val name: String? = null,
    @Json(name = "version") val version: String? = null
) : Parcelable
