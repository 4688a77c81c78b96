package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * An amount that a created order adds or takes off: a tax, a promotion (by its code, in
 * [adjustmentName]) or a fee, with the UPC it stands under.
 */
@Parcelize
data class OrderAdjustment(
    @Expose val orderAdjustmentType: OrderAdjustmentType,
    @Expose val adjustmentName: String,
    @Expose val adjustmentAmount: Double,
    @Expose val description: String? = null,
    @Expose val upc: String? = null,
    @Expose val autoApplied: Boolean = false
) : Parcelable
