/*
 * The state is either a loading singleton with no data or a found wrapper holding the item and its
 * count.
 */
package com.taltelin.mobile.weeklyads.model.circulars

sealed class ShoppingListWeeklyAdItemState {
    object ShoppingListWeeklyAdItemLoading : ShoppingListWeeklyAdItemState()

    class ShoppingListWeeklyAdItemFound(val shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem) :
        ShoppingListWeeklyAdItemState()
}
