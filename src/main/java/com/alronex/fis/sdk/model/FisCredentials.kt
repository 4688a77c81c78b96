/*
 * Groups the four strings used to reach the FIS APIs, parcelable for passing between Android
 * components.
 */
package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Keeps the class from being stripped or renamed during code shrinking.
 */
@Keep
@Parcelize
data class FisCredentials(
    val merchantId: String,
    val sharedKey: String,
    val outputTokenProviderProfileId: String,
    val apiBaseUrl: String
) : Parcelable
