package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Use for customize Error Messages of PIN Text-field.
 *
 * @param[emptyEntryError] Error When PIN-field is empty.
 * @param[fixDigitError] Error when User Enter digits other than 4.
 * @param[rangeError] Error when User Enter digits outside the range of 3..4.
 */
@Keep
@Parcelize
data class PinErrorConfig(
    val emptyEntryError: String = "Please enter PIN number",
    val fixDigitError: String = "PIN number should be 4 digits",
    val rangeError: String = "PIN number should be 3 to 4 digits"
): Parcelable
