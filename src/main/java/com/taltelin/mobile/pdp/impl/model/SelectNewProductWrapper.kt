package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.pdp.impl.analytics.ComponentSource

/**
 * Carries the chosen upc with where, and at what index, it appeared.
 */
data class SelectNewProductWrapper(
    // Upc of the product that the user has selected to become the selected product
    val upc: String,
    // Location where the item appears, used for analytics
    val source: ComponentSource,
    val itemIndex: Int
)
