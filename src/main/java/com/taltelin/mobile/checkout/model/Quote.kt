package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A vendor's quote for one store: the [options] (time slots or shipping methods) it offers for the
 * quoted [items].
 */
@Parcelize
data class Quote(
    @Expose val id: String,
    @Expose val storeId: String,
    @Expose val vendor: Vendor,
    @Expose val options: List<QuoteOption>,
    @Expose val items: Items,
    @Expose val isOrderInstructionsEligible: Boolean = false,
    @Expose val shouldShowFees: Boolean = false,
    @Expose val expiration: QuoteExpiration? = null
) : Parcelable
