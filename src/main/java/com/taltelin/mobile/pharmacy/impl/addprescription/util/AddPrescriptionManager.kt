/*
 * Calls AddPrescriptionService and turns its results into sealed results for the app.
 * getRecentPharmacies uses only the first recent pharmacy and builds its store details with the
 * injected banner as fallback. It then looks up that facility's promise time through
 * getPromiseTimes, so a success carries both. Promise times come back as raw timestamps and are
 * reformatted for display using two shared formatters.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService.AddNewRxServiceResult
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService.PromiseTimesServiceResult
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService.RecentPharmaciesServiceResult
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@Suppress("TooManyFunctions")
internal class AddPrescriptionManager @Inject constructor(
    private val service: AddPrescriptionService,
    private val banner: TaltelinBanner
) {

    /**
     * SimpleDateFormat is not thread-safe, so each use of these shared instances is wrapped in
     * synchronized on that instance.
     */
    companion object {
        private val formatter = SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US)
        /**
         * The pattern has no zone, and neither formatter sets one. Both use the default time zone,
         * so the clock time is kept as it is.
         */
        private val formatterUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

    fun getPromiseTimes(facilityId: String): GetPromiseTimeResult {
        return when (val promiseTimes = service.getPromiseTimes(facilityId)) {
            is PromiseTimesServiceResult.Success -> {
                val promiseTime = promiseTimes.response.soonestTimeWithDoctorCall
                GetPromiseTimeResult.Success(formatPromiseTime(promiseTime), promiseTime)
            }
            is PromiseTimesServiceResult.Failure -> GetPromiseTimeResult.Failure
        }
    }

    /**
     * For example, a slot at 9:00 PM formats as "... at 9:00 PM". It then becomes "9:00 pm", and
     * removing ":00 " gives "9pm". A 9:30 PM slot keeps its minutes as "9:30 pm".
     */
    private fun formatPromiseTime(promiseTime: String): String {
        val date = synchronized(formatterUtc) { formatterUtc.parse(promiseTime) }
        val formatted = date?.let { synchronized(formatter) { formatter.format(it) } }
        // If formatting yields null, the raw string is returned instead.
        return formatted
            ?.replace("AM", "am")
            ?.replace("PM", "pm")
            ?.replace(":00 ", "")
            ?: promiseTime
    }

    fun submitAddPrescription(order: AddPrescriptionOrder): AddOrTransferRxResult {
        return when (val result = service.addOrTransferPrescriptions(order)) {
            is AddNewRxServiceResult.Success -> AddOrTransferRxResult.Success
            is AddNewRxServiceResult.Failure -> {
                // A 401 becomes Unauthorized. Every other code is kept inside Failure.
                if (result.responseCode == 401) {
                    AddOrTransferRxResult.Unauthorized
                } else {
                    AddOrTransferRxResult.Failure(result.responseCode)
                }
            }
        }
    }

    fun getRecentPharmacies(patientId: String): GetRecentPharmaciesResult {
        return when (val recentPharmacies = service.getRecentPharmacies(patientId)) {
            is RecentPharmaciesServiceResult.Success -> {
                val response = recentPharmacies.response.recentPharmacies
                when {
                    // A null or empty list returns Empty without any promise time request.
                    response.isNullOrEmpty() -> GetRecentPharmaciesResult.Empty
                    else -> {
                        // Only the first entry is used, and the rest of the list is ignored.
                        val price = response.first()
                        getPromiseTimeForRecentPharmacy(
                            PharmacyStoreDetails.build(price, fallbackBanner = banner)
                        )
                    }
                }
            }
            is RecentPharmaciesServiceResult.Failure -> {
                // As with order submission, 401 maps to Unauthorized. Other codes are dropped and
                // give plain Failure.
                if (recentPharmacies.responseCode == 401) {
                    GetRecentPharmaciesResult.Unauthorized
                } else {
                    GetRecentPharmaciesResult.Failure
                }
            }
        }
    }

    private fun getPromiseTimeForRecentPharmacy(
        recentPharmacy: PharmacyStoreDetails
    ): GetRecentPharmaciesResult {
        // If the promise time lookup fails, the whole result becomes Failure, even though a
        // pharmacy was found.
        return when (val promiseTimes = getPromiseTimes(recentPharmacy.facilityId)) {
            is GetPromiseTimeResult.Success -> {
                GetRecentPharmaciesResult.Success(recentPharmacy, promiseTimes)
            }
            is GetPromiseTimeResult.Failure -> GetRecentPharmaciesResult.Failure
        }
    }

    sealed class GetPromiseTimeResult {
        /**
         * Holds the display text from formatPromiseTime and also the raw service value.
         */
        data class Success(
            val formattedPromiseTime: String,
            val rawPromiseTime: String
        ) : GetPromiseTimeResult()
        object Failure : GetPromiseTimeResult()
    }

    sealed class AddOrTransferRxResult {
        object Success : AddOrTransferRxResult()
        data class Failure(
            val responseCode: Int
        ) : AddOrTransferRxResult()
        object Unauthorized : AddOrTransferRxResult()
    }

    sealed class GetRecentPharmaciesResult {
        /**
         * Holds the Success subtype only, so a returned pharmacy always has a usable promise time.
         */
        data class Success(
            val recentPharmacy: PharmacyStoreDetails,
            val promiseTimeResult: GetPromiseTimeResult.Success
        ) : GetRecentPharmaciesResult()
        object Failure : GetRecentPharmaciesResult()
        object Empty : GetRecentPharmaciesResult()
        object Unauthorized : GetRecentPharmaciesResult()
    }
}
