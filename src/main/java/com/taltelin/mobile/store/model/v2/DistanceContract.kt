/*
 * Carries a distance as raw text, a numeric value and a display string, made Parcelable by
 * Parcelize.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DistanceContract(
    var raw: String,
    val original: Double,
    val pretty: String
) : Parcelable
