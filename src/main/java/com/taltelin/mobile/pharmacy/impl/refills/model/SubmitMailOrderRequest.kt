/*
 * Request body for submitting a mail order, holding a card id, the refill prescriptions, a
 * shipping address id and a shipping method. Each property is serialized under the name in its
 * @Json annotation rather than its Kotlin name.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class SubmitMailOrderRequest(
    @Json(name = "card")
    val cardIdWrapper: CardIdWrapper,
    @Json(name = "orderRefillPrescriptions")
    val prescriptionsList: List<OrderRefillPrescription>,
    @Json(name = "shippingAddress")
    val shippingAddressIDWrapper: ShippingAddressIDWrapper,
    @Json(name = "shippingMethod")
    val shippingMethodWrapper: ShippingMethodWrapper
) {
    companion object {
        /**
         * Wraps the two ids as they are and maps each refill item through
         * OrderRefillPrescription.build, keeping list order. An empty refillsList yields an empty
         * prescriptions list, since nothing here rejects it.
         */
        fun build(
            cardId: String,
            refillsList: List<RefillItem>,
            addressId: String,
            shippingMethod: MailOrderDetailsViewModel.MODetailsItems.ShippingMethod
        ) =
            SubmitMailOrderRequest(
                cardIdWrapper = CardIdWrapper(cardId),
                prescriptionsList = refillsList.map { OrderRefillPrescription.build(it) },
                shippingAddressIDWrapper = ShippingAddressIDWrapper(addressId),
                shippingMethodWrapper = ShippingMethodWrapper.build(shippingMethod),
            )
    }
}
