package com.taltelin.mobile.pharmacy.impl.guestrefill.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Guest refill helper runs the guest refill manager calls on the given dispatcher
 *
 * @property manager - guest refill manager
 */
class GuestRefillHelper
/**
 * Manager calls run on the injected IO dispatcher, so callers may invoke these suspend functions
 * from the main thread.
 */
@Inject
constructor(
    private val manager: GuestRefillManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Submit query
     *
     * @param patientPhoneNumber - patient phone number
     * @param pharmacyPhoneNumber - pharmacy phone number
     * @param rxNumberList - list of prescriptions requested
     * @return result
     */
    suspend fun submitQuery(
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        rxNumberList: Set<String>
    ): GuestRefillManager.QueryResult =
        withContext(dispatcher) {
            // The arguments are positional and both phone numbers are Strings, so swapping them
            // would still compile. Keep the order the same as manager.query.
            manager.query(
                patientPhoneNumber,
                pharmacyPhoneNumber,
                rxNumberList
            )
        }

    /**
     * Submit guest refill
     *
     * @param patientPhoneNumber - patient phone number
     * @param pharmacyPhoneNumber - pharmacy phone number
     * @param facilityId - facility id
     * @param promiseTime - promise time
     * @param rxNumbers - guest refill selected prescriptions
     * @return result
     */
    suspend fun submitGuestRefill(
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        facilityId: String,
        promiseTime: String,
        rxNumbers: List<QueryItemResult>
    ): GuestRefillManager.SubmitResult =
        withContext(dispatcher) {
            // Four String arguments are passed by position. Patient phone, pharmacy phone,
            // facility id and promise time must stay in manager.submit's order, because a swap
            // would not be caught at compile time.
            manager.submit(
                patientPhoneNumber,
                pharmacyPhoneNumber,
                facilityId,
                promiseTime,
                rxNumbers
            )
        }
}
