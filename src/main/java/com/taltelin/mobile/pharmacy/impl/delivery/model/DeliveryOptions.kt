package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonClass

/**
 * Represents a set of delivery options.
 * @property deliveryDates List of available delivery date options
 * @property deliveryFee Fee applied to the delivery
 * @property deliveryWindow Range in which the delivery can be made
 * @property patients patientId's these options apply to
 */
@JsonClass(generateAdapter = true)
data class DeliveryOptions(
        val deliveryAddress: DeliveryAddress,
        val deliveryFee: Double,
        val deliveryDates: List<String>,
        val deliveryWindow: String,
        val patients: List<String>
)
