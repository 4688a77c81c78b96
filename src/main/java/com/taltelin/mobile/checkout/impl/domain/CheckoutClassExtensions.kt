/*
 * Turns a Checkout into display text and analytics page names: a newline-separated store address,
 * and one order-complete page per checkout type.
 */
package com.taltelin.mobile.checkout.impl.domain

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.checkout.CheckoutType

fun Checkout.toMultiLineFormat(
    includeVanityName: Boolean = true,
): String {
    storeAddress?.let {
        val compositeString = StringBuilder()
        if (includeVanityName) {
            compositeString.append(storeVanityName + "\n")
        }
        it.addressLines?.let { addressLines ->
            if (addressLines.size < 2 || addressLines[1].isNullOrBlank() || addressLines[1] == "null") {
                compositeString.append(addressLines[0] + "\n")
            } else {
                compositeString.append(addressLines[0] + "\n" + addressLines[1] + "\n")
            }
        }
        compositeString.append(
            it.cityTown + ", " +
                    it.stateProvince + " " +
                    it.postalCode
        )
        return compositeString.toString()
    }
    // With no store address, the result is an empty string.
    return ""
}


fun Checkout.toAnalyticsOrderCompletePageName(): AppPageName =
    when (checkoutType) {
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupComplete
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryComplete
        CheckoutType.SHIP -> AppPageName.CheckoutShipComplete
    }
