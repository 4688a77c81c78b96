package com.taltelin.mobile.store.alayer

import com.taltelin.mobile.store.model.v2.StoreDetailsV2

/**
 * Holds the list of store details carried inside a store search response.
 */
data class StoreSearchV2Wrapper(val stores: List<StoreDetailsV2>)
