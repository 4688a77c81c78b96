/*
 * Parcelable points balance and points earned in the period and transaction, all non-null strings.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelPoints(
    val balance: String,
    val pointsEarnedInPeriod: String,
    val pointsEarnedInTransaction: String
) : Parcelable
