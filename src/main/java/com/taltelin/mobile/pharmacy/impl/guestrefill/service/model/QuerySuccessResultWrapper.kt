/*
 * Holds the parsed query result and picks which promise-time strings to show. Each Pair in the
 * promise time holds two variants, and every getter returns second when any item needs a doctor
 * call and first otherwise, recomputing on each access.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

/**
 * Data container class for the information parsed
 * from the guest refill query response.
 *
 */
data class QuerySuccessResultWrapper internal constructor(
    val promiseTime: QueryPromiseTime,
    val queryItems: List<QueryItemResult>,
    val pharmacy: PharmacyStoreDetails,
    val patientPhoneNumber: String,
    val pharmacyPhoneNumber: String
) {
    /**
     * With three items where only one has callDoctor true, this returns defaultDisplay.second;
     * with an empty queryItems list any is false, so first is used.
     */
    val defaultDisplay: String
        get() = if (queryItems.any { it.callDoctor }) {
            promiseTime.defaultDisplay.second
        } else {
            promiseTime.defaultDisplay.first
        }

    val defaultTimeSlot: String
        get() = if (queryItems.any { it.callDoctor }) {
            promiseTime.defaultTimeSlot.second
        } else {
            promiseTime.defaultTimeSlot.first
        }

    val soonestDisplay: String
        get() = if (queryItems.any { it.callDoctor }) {
            promiseTime.soonestDisplay.second
        } else {
            promiseTime.soonestDisplay.first
        }

    val soonestTimeSlot: String
        get() = if (queryItems.any { it.callDoctor }) {
            promiseTime.soonestTimeSlot.second
        } else {
            promiseTime.soonestTimeSlot.first
        }
}
