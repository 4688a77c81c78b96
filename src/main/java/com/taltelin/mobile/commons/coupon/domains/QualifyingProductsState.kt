package com.taltelin.mobile.commons.coupon.domains

/**
 * Whether the products a coupon is good for are shown under it.
 */
enum class QualifyingProductsState {
    EXPANDED,
    COLLAPSED
}
