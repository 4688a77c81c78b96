package com.taltelin.mobile.weeklyads.model.filter

import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdAdapterSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class WeeklyAdItemFilter<FilterType>(
    private val applyIf: (FilterType) -> Boolean,
    private val filter: suspend (List<WeeklyAdAdapterSection>, FilterType) -> List<WeeklyAdAdapterSection>
) : Filter<WeeklyAdAdapterSection, FilterType> {
    /**
     * Param to filter by.  If null, no filter will be applied.
     */
    final override var param: FilterType? = null
        private set

    /**
     * Filtered list.
     */
    final override var filtered: List<WeeklyAdAdapterSection> = emptyList()
        private set

    /**
     * Applies the filter.  Returns the subset of the list that matches the filter.
     *
     * @param filterParam The filter parameter for the filterer to filter on.
     * @param unfiltered the complete unfiltered list.
     */
    override suspend fun setParam(
        unfiltered: List<WeeklyAdAdapterSection>,
        filterParam: FilterType?
    ): List<WeeklyAdAdapterSection> {
        // The param is stored even when null or rejected by applyIf, so reapply repeats that
        // choice.
        param = filterParam
        filtered = filterParam?.let {
            if (applyIf(it)) {
                // The filter function runs on the IO dispatcher, then the result is assigned back
                // in the caller's context.
                withContext(Dispatchers.IO) { filter(unfiltered, it) }
            } else {
                // A null param or one rejected by applyIf yields the unfiltered list itself.
                unfiltered
            }
        } ?: unfiltered
        return filtered
    }

    override suspend fun reapply(unfiltered: List<WeeklyAdAdapterSection>): List<WeeklyAdAdapterSection> {
        return setParam(unfiltered, param)
    }
}
