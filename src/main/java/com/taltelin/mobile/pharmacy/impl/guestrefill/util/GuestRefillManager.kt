/*
 * Turns guest refill service results into outcomes for the screens. query asks about a set of
 * prescription numbers. When at least one comes back eligible and the store's promise times are
 * present, it packs the items, times, pharmacy and both phone numbers into a
 * QuerySuccessResultWrapper. submit takes QueryItemResult items like those, sends only the
 * eligible ones and reports how many were ordered. A service that was reached but gave no usable
 * answer is reported as Failure with code 200.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillService
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillService.ServiceResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFQueryRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitItem
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryPromiseTime
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QuerySuccessResultWrapper
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.RxNumbersItem
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import javax.inject.Inject

/**
 * Guest refill without a pharmacy session: finds the prescriptions that the phone numbers name and
 * orders the refill of the eligible ones.
 */
class GuestRefillManager @Inject constructor(
    private val service: GuestRefillService,
    private val banner: TaltelinBanner
) {
    /**
     * InvalidPrescriptions is kept apart from Failure: the call worked, but nothing in it can be
     * refilled.
     */
    sealed class QueryResult {
        data class Success(val querySuccessResultWrapper: QuerySuccessResultWrapper) : QueryResult()
        data class Failure(val responseCode: Int) : QueryResult()
        object InvalidPrescriptions : QueryResult()
    }

    sealed class SubmitResult {
        data class Success(val prescriptionCount: Int, val promiseDate: String) : SubmitResult()
        data class Failure(val responseCode: Int) : SubmitResult()
        object InvalidPrescriptions : SubmitResult()
    }

    /** Asks which of [rxNumbers] the patient and pharmacy phone numbers may refill, and when. */
    fun query(patientPhoneNumber: String, pharmacyPhoneNumber: String, rxNumbers: Set<String>): QueryResult =
        when (val result = service.query(GFQueryRequest(patientPhoneNumber, pharmacyPhoneNumber, rxNumbers.map(::RxNumbersItem)))) {
            is ServiceResult.Failure -> QueryResult.Failure(result.responseCode)
            is ServiceResult.Success -> {
                val details = result.body.details
                // A missing prescription list becomes an empty one, so items is never null;
                // ineligible items are kept, not filtered out.
                val items = details?.prescriptions.orEmpty().map(QueryItemResult::build)
                val times = details?.storePromiseTimes
                // The branches are checked in order: eligibility first, then promise times. Each
                // time pair holds the plain time first and the time with a doctor call second.
                when {
                    // none is true on an empty list, so a response with no prescriptions also
                    // lands here.
                    details == null || items.none { it.eligibleForRefill } -> QueryResult.InvalidPrescriptions
                    // There are eligible items but no promise times. The request did reach the
                    // server, so the code reported is 200 and not 0.
                    times == null -> QueryResult.Failure(RESPONSE_OK)
                    else -> QueryResult.Success(
                        QuerySuccessResultWrapper(
                            promiseTime = QueryPromiseTime(
                                soonestTimeSlot = times.soonestTimeUTC to times.soonestTimeWithDoctorCallUTC,
                                soonestDisplay = times.soonestTime to times.soonestTimeWithDoctorCall,
                                defaultTimeSlot = times.defaultTimeUTC to times.defaultTimeWithDoctorCallUTC,
                                defaultDisplay = times.defaultTime to times.defaultTimeWithDoctorCall
                            ),
                            queryItems = items,
                            pharmacy = PharmacyStoreDetails.build(details.pharmacy, fallbackBanner = banner),
                            patientPhoneNumber = patientPhoneNumber,
                            pharmacyPhoneNumber = pharmacyPhoneNumber
                        )
                    )
                }
            }
        }

    /** Orders the refill of the eligible ones of [items] at [facilityId], ready at [promiseTime]. */
    fun submit(
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        facilityId: String,
        promiseTime: String,
        items: List<QueryItemResult>
    ): SubmitResult {
        // Only eligible items are sent; for example, three items with two eligible give a request
        // of two refills.
        val refills = items.filter { it.eligibleForRefill }.map(GFSubmitItem::build)
        // With nothing to send, the service is not called at all.
        if (refills.isEmpty()) return SubmitResult.InvalidPrescriptions
        val request = GFSubmitRequest(facilityId, patientPhoneNumber, pharmacyPhoneNumber, refills, promiseTime = promiseTime)
        return when (val result = service.submit(request)) {
            is ServiceResult.Failure -> SubmitResult.Failure(result.responseCode)
            is ServiceResult.Success -> when {
                // The count is the number of refills sent, not a number read from the response: 2
                // in the example above, together with the promiseTime that was passed in.
                result.body.successful -> SubmitResult.Success(refills.size, promiseTime)
                // When the submit is not successful: a response with no eligible prescription, or
                // with no details, counts as invalid prescriptions. Otherwise the call counts as
                // failed with code 200.
                result.body.details?.prescriptions.orEmpty().none { it.eligibleForRefill } -> SubmitResult.InvalidPrescriptions
                else -> SubmitResult.Failure(RESPONSE_OK)
            }
        }
    }

    private companion object {
        const val RESPONSE_OK = 200
    }
}
