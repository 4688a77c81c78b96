package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * The selection for the quote
 *
 */
@Parcelize
data class Selection(
    @Expose
    val id: String,
    @Expose
    val vendor: Vendor,
    @Expose
    val code: String?,
    @Expose
    val cost: String?,
    @Expose
    val costId: String?,
    @Expose
    val window: CheckoutDateTime,
    @Expose
    val network: List<PromiseNetwork>
) : Parcelable
