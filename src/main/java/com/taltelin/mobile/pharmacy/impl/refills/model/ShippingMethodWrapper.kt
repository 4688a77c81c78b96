/*
 * Moshi JSON model of a chosen shipping method, built from a mail-order details view item; unlike
 * ShippingMethodResponse it carries no default flag.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodWrapper(
    val code: String,
    val description: String,
    val shippingCharge: String,
    val shippingMethodId: String
) {
    companion object {
        /**
         * Copies fields one to one, except that the item's id becomes shippingMethodId.
         */
        fun build(shippingMethod: MailOrderDetailsViewModel.MODetailsItems.ShippingMethod): ShippingMethodWrapper {
            return ShippingMethodWrapper(
                code = shippingMethod.code,
                description = shippingMethod.description,
                shippingCharge = shippingMethod.shippingCharge,
                shippingMethodId = shippingMethod.id
            )
        }
    }
}
