package com.taltelin.mobile.commons.domains

/** Where a product stands in the store: its aisle number ("12"; "12A" where aisles have letters). */
data class ProductLocation(val aisleNumber: String?)
