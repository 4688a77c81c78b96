package com.taltelin.mobile.purchasehistory.model

/** Who to reach about an online order. */
data class ContactInfo(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
)
