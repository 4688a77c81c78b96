/*
 * Builds ArrivalDetails from a PurchaseDetails. Both public methods run the same private
 * conversion, so check-in and on-my-way get identical data.
 */
package com.taltelin.mobile.purchasehistory.mappers

import com.taltelin.mobile.arrivals.datamodel.ArrivalDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import javax.inject.Inject

/** Hands an order's pickup store to the arrival steps. */
class ArrivalsMapper @Inject constructor() {
    fun fromDetailsToCheckIn(details: PurchaseDetails): ArrivalDetails = details.toArrival()

    fun fromDetailsToOnMyWay(details: PurchaseDetails): ArrivalDetails = details.toArrival()

    /**
     * Only the non-null street, city, state and postal code are joined with commas. With no
     * address at all it falls back to the store name, or to an empty string when that is null too.
     */
    private fun PurchaseDetails.toArrival() = ArrivalDetails(
        orderNumber,
        storeId,
        storeVanityName,
        listOfNotNull(storeAddress?.streetAddress, storeAddress?.city, storeAddress?.state, storeAddress?.postalCode)
            .joinToString(", ").ifEmpty { storeVanityName.orEmpty() },
    )
}
