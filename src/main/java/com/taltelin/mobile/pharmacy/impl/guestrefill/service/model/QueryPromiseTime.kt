package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import kotlin.Pair

/**
 * Data container class for the promisetime tags and
 * their display text.
 *
 */
data class QueryPromiseTime(
    val soonestTimeSlot: Pair<String, String>,
    val soonestDisplay: Pair<String, String>,
    val defaultTimeSlot: Pair<String, String>,
    val defaultDisplay: Pair<String, String>
)
