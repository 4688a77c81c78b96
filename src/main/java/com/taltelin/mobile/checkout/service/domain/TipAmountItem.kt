/*
 * Mutable parcelable tip option pairing a string amount with an optional integer percentage.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipAmountItem(
    @Expose var amount: String,
    @Expose var percentage: Int? = null
) : Parcelable
