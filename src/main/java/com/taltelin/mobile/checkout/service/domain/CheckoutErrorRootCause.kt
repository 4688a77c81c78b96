/*
 * Parcelable error cause holding a code, reason and title, with an optional list of affected items
 * and a remaining balance.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.walletservice.domain.RemainingBalance
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutErrorRootCause(
    @Expose
    val code: String,

    @Expose
    val reason: String,

    @Expose
    val title: String,

    @Expose
    val items: List<CheckoutFalloutItem>? = null,

    @Expose
    val remainingBalance: RemainingBalance? = null
) : Parcelable
