package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * How one vendor ships its part of an order, and what that shipping costs.
 */
@Parcelize
data class ShipmentDetail(
    @Expose val vendorId: String,
    @Expose val vendorName: String,
    @Expose val shippingMethod: ShippingMethod,
    @Expose val shippingCost: Double
) : Parcelable {

    /** The shipping cost as the screens show it, such as "5.99". */
    fun cost(): String = String.format(Locale.US, "%.2f", shippingCost)

    @Parcelize
    data class ShippingMethod(
        @Expose val code: String,
        @Expose val description: String?
    ) : Parcelable
}
