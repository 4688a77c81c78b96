package com.taltelin.mobile.substitutions.models.dtos

/**
 * An item of the order that the store can't fill as ordered and offers [substituteUpc] for: the
 * shopper accepts or refuses the substitute.
 */
data class ActionableItem(
    val upc: String,
    val quantity: Int,
    val substituteUpc: String
)
