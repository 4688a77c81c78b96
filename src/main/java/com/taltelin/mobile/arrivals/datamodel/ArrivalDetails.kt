package com.taltelin.mobile.arrivals.datamodel

/** The pickup order that a customer checks in for, or heads to the store for, and where its store is. */
data class ArrivalDetails(
    val orderNumber: String,
    val storeId: String?,
    val storeName: String?,
    val storeLocation: String,
)
