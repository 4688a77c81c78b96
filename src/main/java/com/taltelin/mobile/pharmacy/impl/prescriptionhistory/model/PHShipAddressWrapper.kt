package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A fill's shipping address as the screens show it (its [toString]): "100 Main St, Cincinnati, OH 45202". */
@Parcelize
data class PHShipAddressWrapper(val streetAddress: String, val cityStateZip: String) : Parcelable {
    override fun toString() = "$streetAddress, $cityStateZip"

    companion object {
        /** Null when there is no address or it has no street line. */
        fun build(address: ShippingAddress?): PHShipAddressWrapper? =
            address?.takeUnless { it.address1.isNullOrBlank() }?.let {
                PHShipAddressWrapper(
                    listOfNotNull(it.address1, it.address2?.takeIf(String::isNotBlank)).joinToString(" "),
                    "${it.city.orEmpty()}, ${it.state.orEmpty()} ${it.zipCode.orEmpty()}".trim()
                )
            }
    }
}
