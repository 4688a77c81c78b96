package com.taltelin.mobile.purchasehistory.model

/** Where a delivery stands within its in-progress status, as the order history service names it. */
data class DeliverySubStatus(
    val status: String?,
    val description: String?,
)
