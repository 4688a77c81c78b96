package com.taltelin.mobile.store.contract

import com.taltelin.mobile.alayer.address.Location

/**
 * One place a store search's text may mean, for the shopper to pick.
 */
data class SimilarAddress(
    val freeformAddress: String,
    val location: Location?
)
