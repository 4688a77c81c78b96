package com.taltelin.mobile.storelocator

/**
 * Holds the [mutableStoreFilters] of the store filter screen.
 */
data class MutableFilterState(
    val mutableStoreFilters: List<MutableStoreFilter> = listOf()
)
