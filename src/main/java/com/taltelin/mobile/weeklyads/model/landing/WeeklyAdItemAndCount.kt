/*
 * Pairs a weekly-ad shopping list item with a count that callers may change in place.
 */
package com.taltelin.mobile.weeklyads.model.landing

import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem

public data class WeeklyAdItemAndCount(
    val shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem,
    var shoppingListWeeklyAdItemCount: Int
)
