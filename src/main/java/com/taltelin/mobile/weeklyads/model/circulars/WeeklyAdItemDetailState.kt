/*
 * Detail state is loading, not found, or found; only the found state carries the item with its
 * count.
 */
package com.taltelin.mobile.weeklyads.model.circulars

sealed class WeeklyAdItemDetailState {
    object WeeklyAdItemLoading : WeeklyAdItemDetailState()

    object WeeklyAdItemNotFound : WeeklyAdItemDetailState()

    class WeeklyAdItemFound(val weeklyAdItem: ShoppingListWeeklyAdItem) : WeeklyAdItemDetailState()
}
