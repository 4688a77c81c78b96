package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Use for customize Error Messages of Month Text-field.
 *
 * @param[emptyEntryError] Error When Month-field is empty.
 * @param[invalidError] Error When User Enter invalid value for Month.
 * @param[rangeError] Error When User Enter value outside the range of 1..12.
 */
@Keep
@Parcelize
data class MonthErrorConfig(
    val emptyEntryError: String = "Please enter month",
    val invalidError: String = "Please enter valid month",
    val rangeError: String = "Month should be in 1..12 range"
) : Parcelable
