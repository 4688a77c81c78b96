package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The products recommended as [type] for the product [upc].
 */
data class RecommendationsItem(
    val upc: String,
    val type: RecommendationsType,
    val items: List<EnrichedProduct>,
)
