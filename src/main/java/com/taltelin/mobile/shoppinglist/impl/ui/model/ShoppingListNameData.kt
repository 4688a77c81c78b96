/*
 * Pairs the name to display with a list ID that may be null.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

data class ShoppingListNameData(
    val nameToBeDisplayed: String,
    val shoppingListID: String?
)
