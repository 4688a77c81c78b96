/*
 * Keeps the guest refill entry and the last successful query result in private fields, exposed
 * through read-only properties so that only the two setters can change them. Both stay null until
 * their setter runs, and @ActivityScope shares one instance within that scope.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QuerySuccessResultWrapper
import javax.inject.Inject

/**
 * Holds the data for guest refill.
 *
 * Keeps the entered guest refill data and the last successful query result for the activity.
 *
 */
@ActivityScope
class GuestRefillDataManager @Inject constructor() {

    /**
     * Each setGuestRefillEntryData call replaces the whole object rather than merging fields.
     */
    private var _guestRefillEntryData: GuestRefillEntryData? = null
    val guestRefillEntryData: GuestRefillEntryData?
        get() = _guestRefillEntryData
    private var _queryResult: QuerySuccessResultWrapper? = null
    val queryResult: QuerySuccessResultWrapper?
        get() = _queryResult

    // Setter
    fun setGuestRefillEntryData(
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        rxList: Set<String>
    ) {
        _guestRefillEntryData =
            GuestRefillEntryData(
                patientPhoneNumber = patientPhoneNumber,
                pharmacyPhoneNumber = pharmacyPhoneNumber,
                rxList = rxList
            )
    }

    fun setQuerySuccessResult(querySuccessResultWrapper: QuerySuccessResultWrapper) {
        // Overwrites any earlier result; nothing in this class resets it to null.
        _queryResult = querySuccessResultWrapper
    }
}
