/*
 * Groups adapter items under one category, identified by numeric id and name.
 */
package com.taltelin.mobile.weeklyads.model.circulars

data class WeeklyAdAdapterSection(
    val categoryId: Long,
    val categoryName: String,
    val items: List<WeeklyAdAdapterItem>
)
