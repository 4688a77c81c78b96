package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.checkout.model.Promise
import kotlinx.parcelize.Parcelize

/**
 * The container for all fulfillment details within the checkout.
 *
 * @property contact The contact information for the checkout.
 * @property instructions The instructions for the checkout.
 * @property promise The promise for the checkout.
 * @property modifiableUntil The date and time until when the checkout is modifiable.
 * @property cancelableUntil The date and time until when the checkout is cancelable.
 * @property deliveryType The delivery type for the checkout.
 * @property pickupLocation The pickup location for the checkout.
 * @property sourceLocation The source location for the checkout.
 */
@Parcelize
data class CheckoutFulfillment(
    val cancelableUntil: CheckoutDateTime? = null,
    val contact: CheckoutContact,
    val deliveryType: DeliveryType? = null,
    val instructions: String? = null,
    val modifiableUntil: CheckoutDateTime? = null,
    val pickupLocation: StoreLocation? = null,
    val promise: Promise? = null,
    val sourceLocation: StoreLocation? = null
) : Parcelable
