/*
 * Holds an expanded section's absolute position, its loading flag and its qualifying cart
 * products, empty by default.
 */
package com.taltelin.mobile.weeklyads.model.circulars

import com.taltelin.mobile.commons.domains.CartProduct

data class ExpandedSectionInformation(
    val expandedAbsolutePosition: Int,
    val isLoading: Boolean,
    val qualifyingProducts: List<CartProduct> = emptyList()
)
