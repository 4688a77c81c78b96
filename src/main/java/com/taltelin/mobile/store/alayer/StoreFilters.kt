package com.taltelin.mobile.store.alayer

import com.taltelin.mobile.alayer.store.StoreFilterContract

/**
 * Holds the store filter contracts and defaults to an empty list.
 */
data class StoreFilters(val filters: List<StoreFilterContract> = emptyList())
