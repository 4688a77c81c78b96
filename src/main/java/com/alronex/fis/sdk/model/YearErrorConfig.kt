package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Use for customize Error Messages of Year Text-field.
 *
 * @param[emptyEntryError] Error When YEAR-field is empty.
 * @param[invalidError] Error when User Enter invalid value for YEAR.
 * @param[rangeError] Error when User Enter a number of digits other than 2.
 */
@Keep
@Parcelize
data class YearErrorConfig(
    val emptyEntryError: String = "Please enter year",
    val invalidError: String = "Please enter valid year",
    val rangeError: String = "Year should be 2 digits"
) : Parcelable
