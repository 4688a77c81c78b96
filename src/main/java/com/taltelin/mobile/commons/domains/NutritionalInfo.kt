package com.taltelin.mobile.commons.domains

/**
 * A product's nutrition information from the catalog; [isValid] tells whether its ingredients and
 * allergens may be shown.
 */
data class NutritionalInfo(
    val isValid: Boolean = false,
    val nutritionInfo: NutritionInfo? = null,
)

/**
 * The nutrition details of a product: its disclaimer, ingredients, allergens, dietary tags (such as
 * "glutenFree") and nutrition facts labels.
 */
data class NutritionInfo(
    val disclaimer: String? = null,
    val ingredients: String? = null,
    val allergens: String? = null,
    val dietaryTags: List<String>? = null,
    val nutritionFacts: List<NutritionFact>? = null,
)
