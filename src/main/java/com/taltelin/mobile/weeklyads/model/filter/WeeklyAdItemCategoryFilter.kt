/*
 * Narrows weekly ad sections to the chosen category ids; for an empty id list the base filter
 * skips this step and returns the sections unchanged.
 */
package com.taltelin.mobile.weeklyads.model.filter

import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdAdapterSection

/**
 * Weekly ad items filter for categories.
 */
class WeeklyAdItemCategoryFilter : WeeklyAdItemFilter<List<Long>>({ !it.isEmpty() }, Companion::filterCategories) {
    companion object {
        private suspend fun filterCategories(
            unfiltered: List<WeeklyAdAdapterSection>,
            categoryIds: List<Long>
        ): List<WeeklyAdAdapterSection> {
            // Whole sections are kept or dropped, and the items inside a kept section are not
            // touched.
            return unfiltered.filter { section -> categoryIds.contains(section.categoryId) }
        }
    }
}
