/*
 * Parcelable summary that requires a cost and an item count, while fuel points, gratuity
 * suggestions and status are nullable, and the last two default to null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Summary(
    val cost: Cost,
    val fuelPoints: FuelPoints?,
    val itemCount: Int,
    val gratuitySuggestions: GratuitySuggestions? = null,
    val status: String? = null
) : Parcelable
