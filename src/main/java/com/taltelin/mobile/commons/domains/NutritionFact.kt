package com.taltelin.mobile.commons.domains

/**
 * A product's nutrition facts label, as the catalog renders it in HTML.
 */
data class NutritionFact(
    val html: String? = null,
)
