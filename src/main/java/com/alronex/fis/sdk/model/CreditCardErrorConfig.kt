/*
 * Holds the four credit card error messages as a parcelable data class; any message not passed to
 * the constructor keeps its English default.
 */
package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CreditCardErrorConfig(
    val emptyEntryError: String = "Please enter credit card number",
    val fixDigitError: String = "Credit Card number must be 16 digits",
    val invalidError: String = "Invalid credit card number",
    val rangeError: String = "Credit Card number must be 16 to 19 digits",
) : Parcelable
