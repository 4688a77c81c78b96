package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.store.model.Address

/** Where and how a ship order is sent. */
data class ShippingInfo(
    val shippingAddress: Address?,
    val shippingMethod: String?,
)
