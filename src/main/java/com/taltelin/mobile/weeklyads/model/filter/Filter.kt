package com.taltelin.mobile.weeklyads.model.filter

/**
 * This class allows any list to be filtered by some parameter.
 *
 * The client class calls [setParam] to set a filter.  The implementing class does the filtering.
 */
interface Filter<ItemType, FilterType> {
    /**
     * Param to filter by.  If null, no filter will be applied.
     */
    val param: FilterType?

    /**
     * Filtered list.
     */
    val filtered: List<ItemType>

    /**
     * Setting a new param will apply the filter, and provide the filtered list.
     */
    suspend fun setParam(unfiltered: List<ItemType>, filterParam: FilterType?): List<ItemType>

    /**
     * Reapplies the last param on the unfiltered list.
     */
    suspend fun reapply(unfiltered: List<ItemType>): List<ItemType>
}
