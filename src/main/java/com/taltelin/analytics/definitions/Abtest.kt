package com.taltelin.analytics.definitions

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * One experiment the user takes part in, with the variant assigned.
 */
@Parcelize
@Serializable
data class Abtest(
    val origin: String,
    val id: String,
    val variant: String
) : Parcelable
