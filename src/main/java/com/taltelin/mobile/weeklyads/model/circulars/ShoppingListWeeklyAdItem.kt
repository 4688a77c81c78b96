/*
 * Pairs a weekly ad item with an integer shopping-list count.
 */
package com.taltelin.mobile.weeklyads.model.circulars

import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

data class ShoppingListWeeklyAdItem(val weeklyAdItem: WeeklyAdItem, val shoppingListCount: Int)
