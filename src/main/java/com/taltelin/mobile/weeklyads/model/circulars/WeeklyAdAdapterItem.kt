/*
 * Pairs a weekly ad item with an integer list count for adapter rows.
 */
package com.taltelin.mobile.weeklyads.model.circulars

import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

data class WeeklyAdAdapterItem(val weeklyAdItem: WeeklyAdItem, val listCount: Int)
