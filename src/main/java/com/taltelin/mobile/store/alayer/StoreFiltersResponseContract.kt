package com.taltelin.mobile.store.alayer

/**
 * Envelope that places StoreFilters under a single data property.
 */
data class StoreFiltersResponseContract(val data: StoreFilters)
