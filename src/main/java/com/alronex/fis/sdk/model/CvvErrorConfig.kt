/*
 * Holds the three CVV error messages as a parcelable data class, with an English default for each
 * message the caller leaves out.
 */
package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CvvErrorConfig(
    val emptyEntryError: String = "Please enter CVV",
    val fixDigitError: String = "CVV should be 3 digits",
    val rangeError: String = "CVV should be 3 to 4 digits",
) : Parcelable
