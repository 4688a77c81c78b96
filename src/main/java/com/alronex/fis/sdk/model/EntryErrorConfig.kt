/*
 * Groups the PIN, card number, CVV, month and year error configs into one parcelable object; each
 * config a caller omits is built with its no-argument constructor.
 */
package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EntryErrorConfig(
    val pinErrorConfig: PinErrorConfig = PinErrorConfig(),
    val creditCardErrorConfig: CreditCardErrorConfig = CreditCardErrorConfig(),
    val cvvErrorConfig: CvvErrorConfig = CvvErrorConfig(),
    val monthErrorConfig: MonthErrorConfig = MonthErrorConfig(),
    val yearErrorConfig: YearErrorConfig = YearErrorConfig(),
) : Parcelable
