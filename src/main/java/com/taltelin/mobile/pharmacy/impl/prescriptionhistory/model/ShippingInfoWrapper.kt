/*
 * Builds a parcelable summary of shipping details for Android components. build returns null
 * unless a tracking URL, a ship date or an address is present. buildFromRefillHistory wraps only
 * an address and returns null when PHShipAddressWrapper.build does.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingInfoWrapper(
    val trackingUrl: String?,
    val shipDate: String?,
    val shippingAddress: PHShipAddressWrapper?
) : Parcelable {

    companion object {
        fun build(shippingInfo: ShippingInfo?, shipDate: String?) =
            ShippingInfoWrapper(
                trackingUrl = shippingInfo?.trackingUrl,
                shipDate = shipDate,
                shippingAddress = PHShipAddressWrapper.build(shippingInfo?.shippingAddress)
            ).takeIf {
                // Blank strings count as absent: a ship date of " " with no URL and no address
                // gives null.
                it.trackingUrl.isNullOrBlank().not() || it.shipDate.isNullOrBlank()
                    .not() || it.shippingAddress != null
            }

        fun buildFromRefillHistory(shippingAddress: ShippingAddress?) =
            PHShipAddressWrapper.build(shippingAddress)?.run {
                ShippingInfoWrapper(shipDate = null, trackingUrl = null, shippingAddress = this)
            }
    }
}
