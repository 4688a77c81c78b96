package com.taltelin.mobile.commons.domains

/**
 * Where a sponsored product was placed, for products shown by a placement instead of a payload.
 */
data class MonetizationPlacementDetails(
    val placementId: String? = null,
)
