package com.taltelin.mobile.pdp.impl.model

/**
 * basic information of PDP.
 */
data class BasicInfoWrapper(
    val upc: String,
    val disclaimer: String?,
)
