package com.taltelin.mobile.pdp.impl.model

/**
 * Used for aisle location and upc
 */
public data class HeadingToStoreWrapper(
    val upc: String,
    val aisleLocation: String,
)
