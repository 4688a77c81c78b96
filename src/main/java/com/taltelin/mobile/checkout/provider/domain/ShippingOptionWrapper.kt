package com.taltelin.mobile.checkout.provider.domain

import com.google.gson.annotations.Expose

/**
 * The shipping option chosen for a legacy ship order, and until when its quote holds.
 */
data class ShippingOptionWrapper(
    @Expose val code: Int,
    @Expose val name: String?,
    @Expose val description: String?,
    @Expose val costValue: Double,
    @Expose val expiration: Expiration
)

