/*
 * Narrows each section's items to those whose title, category name or price string contains the
 * term, ignoring case; the base filter skips a blank term.
 */
package com.taltelin.mobile.weeklyads.model.filter

import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdAdapterSection
import java.util.Locale

/**
 * Weekly ads items filter for titles.
 */
class WeeklyAdItemTitleFilter : WeeklyAdItemFilter<String>({ !it.isBlank() }, Companion::filterTitles) {
    companion object {
        private suspend fun filterTitles(
            unfiltered: List<WeeklyAdAdapterSection>,
            term: String
        ): List<WeeklyAdAdapterSection> {
            // Every section is kept, even when its item list ends up empty.
            return unfiltered.map { section ->
                section.copy(items = section.items.filter { adapterItem ->
                    val (item) = adapterItem

                    var match = item.title?.lowercase(Locale.ROOT)?.contains(term.lowercase(Locale.ROOT)) ?: false
                    // Later fields are checked only when earlier ones fail to match, and a null
                    // field counts as no match.
                    if (!match) {
                        // Try category
                        match = item.categoryName?.lowercase(Locale.ROOT)?.contains(term.lowercase(Locale.ROOT)) ?: false
                    }
                    if (!match) {
                        // Try price
                        match = item.priceString?.lowercase(Locale.ROOT)?.contains(term.lowercase(Locale.ROOT)) ?: false
                    }
                    match
                })
            }
        }
    }
}
