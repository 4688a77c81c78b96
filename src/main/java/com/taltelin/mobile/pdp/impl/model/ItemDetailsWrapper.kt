package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.NutritionFact

/**
 * Extracted/Aggregated data from our sources.
 * This data is massaged so it can be used in our screen more easily
 */
public data class ItemDetailsWrapper(
    val itemDescription: String?,
    val itemIngredients: String?,
    val itemAllergies: String?,
    val itemDietaryTags: List<String>?,
    val itemNutritionFacts: NutritionFact?,
)
