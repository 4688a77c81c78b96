package com.taltelin.mobile.commons.domains

/**
 * The seller of a marketplace product: its id, name and the offer it sells the product under.
 */
data class SellerInfo(
    val id: String? = null,
    val name: String? = null,
    val offerId: String? = null,
)
