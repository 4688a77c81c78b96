package com.taltelin.mobile.commons.data

/**
 * A request for the details of the products with [upcs] (null entries name none) in the given
 * division and store of [banner].
 */
data class ProductRequest(
    val upcs: List<String?>,
    val divisionNumber: String,
    val storeNumber: String,
    val banner: String,
)
