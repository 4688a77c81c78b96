package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The product recipe values of legacy usage analytics.
 */
sealed class ProductRecipe(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotRecipe : ProductRecipe("is not recipe")
}
