/*
 * Holds a postal address as five plain strings, parcelable so it can be passed in an Android
 * Bundle or Intent.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class FeedbackAddress(
    internal val addressLine1: String,
    internal val city: String,
    internal val countryCode: String,
    internal val postalCode: String,
    internal val state: String,
) : Parcelable
