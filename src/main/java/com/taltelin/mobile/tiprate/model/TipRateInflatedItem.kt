/*
 * Holds an order item's UPC, quantity, name and survey categories, which default to an empty list.
 */
package com.taltelin.mobile.tiprate.model

data class TipRateInflatedItem(
    val upc: String,
    val quantity: Int,
    val name: String,
    val feedbackAreas: List<SurveyCategory> = ArrayList()
)
