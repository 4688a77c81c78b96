/*
 * Turns each refills service call into a sealed result that screens can branch on: Success, Empty,
 * Failure, or Unauthorized for a 401 code. Every public fetch or submit method builds a cold flow
 * that calls the service only when collected, emits at most one result, and runs upstream on the
 * injected IO dispatcher through flowOn. Retail and mail refill lists share one grouping and
 * ordering routine. The order summary parses promise-time dates with one shared formatter and
 * builds pharmacy details with the injected banner as a fallback.
 */
package com.taltelin.mobile.pharmacy.impl.refills.utils

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.refills.model.ShippingMethodResponse
import com.taltelin.mobile.pharmacy.impl.refills.service.RefillsServiceManager
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * RefillsManager is responsible for the Refills releated functionalities
 */
class RefillsManager @Inject constructor(
    private val service: RefillsServiceManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val banner: TaltelinBanner
) {
    /**
     * Parses the promise-time minDate and maxDate strings as four-digit year, month and day joined
     * by hyphens. The same instance is reused by every getOrderSummary collection.
     */
    private val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd")

    /**
     * To get the retail prescription summary for user
     * @param patientId - id of the patient whose refills are requested
     * @return Flow<RefillListResult>
     */
    suspend fun getRetailRefills(patientId: String):
        Flow<RefillListResult> = flow {
        // Nothing runs when getRetailRefills is called; each new collection of the returned flow
        // calls the service again.
        val result = service.getRetailRefills(patientId)
        // The same mapping as getMailRefills, so both lists are grouped and ordered alike.
        emit(handleRefillServiceResult(result))
    }.flowOn(dispatcher)

    /**
     * To get the mail prescription summary for user
     * @param patientId - id of the patient whose refills are requested
     * @return Flow<RefillListResult>
     */
    suspend fun getMailRefills(patientId: String):
        Flow<RefillListResult> = flow {
        val result = service.getMailRefills(patientId)
        emit(handleRefillServiceResult(result))
    }.flowOn(dispatcher)

    /**
     * To update the visibility of a refill item,
     * @param hide - true to hide the refill item from update notification, false to show it
     */
    suspend fun updateRefillVisibility(
        refillItem: RefillItem,
        hide: Boolean
    ) {
        // Only the item's facilityId and rxNumber are sent, and nothing is returned to the caller.
        withContext(dispatcher) { service.updateRefillVisibility(refillItem.facilityId, refillItem.rxNumber, hide) }
    }

    /**
     * To fetch shipping methods of Mail Refills
     */
    suspend fun getShippingMethod(): Flow<ShippingMethodResult> = flow {
        val result = service.getShippingMethod()
        emit(
            when (result) {
                is RefillsServiceManager.ShippingMethodServiceResult.Success -> {
                    result.response.let {
                        // A null or empty list becomes Empty, so a Success here always holds at
                        // least one shipping method.
                        if (it.isNullOrEmpty()) ShippingMethodResult.Empty
                        else ShippingMethodResult.Success(it)
                    }
                }
                is RefillsServiceManager.ShippingMethodServiceResult.Failure ->
                    if (result.responseCode == 401) ShippingMethodResult.Unauthorized
                    else ShippingMethodResult.Failure(result.responseCode, result.endPoint)
            }
        )
    }.flowOn(dispatcher)

    /**
     * To get order summary (pharmacy & promise time details)
     */
    suspend fun getOrderSummary(
        facilityId: String,
        refillsList: List<RefillItem>
    ): Flow<OrderSummaryResult> = flow {
        val result = service.getOrderSummary(facilityId, refillsList)
        when (result) {
            is RefillsServiceManager.OrderSummaryServiceResult.Success -> {
                // Both pharmacy and promiseTimeV2 must be present. If either is missing, the reply
                // is reported as a Failure with code 200 and the fixed order-summary path, even
                // though the service reported success.
                if (result.response.pharmacy != null && result.response.promiseTimeV2 != null) {
                    val daysTimeSlots = result.response.promiseTimeV2!!.days

                    // One day with any hours is enough for Success. For example, days with hours
                    // [] and ["9:00"] give Success, while days that all have empty hours give
                    // Empty, which still carries the pharmacy.
                    if (daysTimeSlots.any { it.hours.isNotEmpty() }) {
                        // Each Calendar starts at the current time and is overwritten with the
                        // parsed date, at midnight in the default time zone. Text that does not
                        // match the pattern makes parse throw, which ends the flow with that
                        // exception.
                        val minDate = Calendar.getInstance()
                        simpleDateFormatter.parse(result.response.promiseTimeV2!!.minDate)?.let { minDate.time = it }
                        val maxDate = Calendar.getInstance()
                        simpleDateFormatter.parse(result.response.promiseTimeV2!!.maxDate)?.let { maxDate.time = it }
                        // The map is keyed by each day's date string and also keeps days whose
                        // hours list is empty. If two days share a date, associate keeps the later
                        // one's hours.
                        emit(
                            OrderSummaryResult.Success(
                                PharmacyStoreDetails.build(result.response.pharmacy!!, fallbackBanner = banner),
                                minDate,
                                maxDate,
                                daysTimeSlots.associate { it.date to it.hours }
                            )
                        )
                    } else {
                        emit(
                            OrderSummaryResult.Empty(
                                PharmacyStoreDetails.build(result.response.pharmacy!!, fallbackBanner = banner)
                            )
                        )
                    }
                } else {
                    emit(
                        OrderSummaryResult.Failure(
                            200,
                            "/mobilepharmacy/refills/retail/order-summary"
                        )
                    )
                }
            }
            is RefillsServiceManager.OrderSummaryServiceResult.Failure ->
                if (result.responseCode == 401) emit(OrderSummaryResult.Unauthorized)
                else emit(OrderSummaryResult.Failure(result.responseCode, result.endPoint))
        }
    }.flowOn(dispatcher)

    /**
     * To submit retail refill order
     */
    suspend fun submitRetailRefillOrder(
        refillsList: List<RefillItem>,
        facilityId: String,
        promiseTime: String,
        cardId: String?
    ): Flow<SubmitRefillResult> = flow {
        val result = service.submitRetailRefillOrder(facilityId, promiseTime, cardId, refillsList)
        // Success is compared by equality. A result that is neither Success nor Failure completes
        // the flow without emitting anything.
        if (result == RefillsServiceManager.SubmitRefillServiceResult.Success) {
            emit(SubmitRefillResult.Success)
        } else if (result is RefillsServiceManager.SubmitRefillServiceResult.Failure) {
            if (result.responseCode == 401) {
                emit(SubmitRefillResult.Unauthorized)
            } else {
                emit(SubmitRefillResult.Failure(result.responseCode, result.endPoint, result.errMsg))
            }
        }
    }.flowOn(dispatcher)

    /**
     * To submit Mail order refills
     */
    suspend fun submitMailOrderRefill(
        cardId: String,
        refillsList: List<RefillItem>,
        addressId: String,
        shippingMethod: MailOrderDetailsViewModel.MODetailsItems.ShippingMethod
    ): Flow<SubmitRefillResult> = flow {
        // Maps the result exactly as submitRetailRefillOrder does; only the service call and its
        // arguments differ.
        val result = service.submitMailOrderRefill(cardId, refillsList, addressId, shippingMethod)
        if (result == RefillsServiceManager.SubmitRefillServiceResult.Success) {
            emit(SubmitRefillResult.Success)
        } else if (result is RefillsServiceManager.SubmitRefillServiceResult.Failure) {
            if (result.responseCode == 401) {
                emit(SubmitRefillResult.Unauthorized)
            } else {
                emit(SubmitRefillResult.Failure(result.responseCode, result.endPoint, result.errMsg))
            }
        }
    }.flowOn(dispatcher)

    /**
     * Maps a refills service result to a RefillListResult. It groups prescriptions by category in
     * display order and drops categories that have no prescriptions.
     */
    private fun handleRefillServiceResult(result: RefillsServiceManager.RefillsServiceResult): RefillListResult {
        return when (result) {
            is RefillsServiceManager.RefillsServiceResult.Success -> {
                val refillsMap = LinkedHashMap<String, List<RefillItem>>()
                // Groups whose first prescription is refillable come first
                val refillPresets = result.response.sortedBy { it.prescriptionList?.firstOrNull()?.isRefillable != true }
                for (responseItems in refillPresets) {
                    // Ignore if there are no prescription items
                    val rxItems = responseItems.prescriptionList
                    if (!rxItems.isNullOrEmpty()) {
                        // A repeated category replaces the earlier list but keeps the map position
                        // where that category was first inserted.
                        refillsMap[responseItems.category] = rxItems.map {
                            RefillItem.build(RxWrapper.build(it), responseItems.category)
                        }
                    }
                }

                // Empty covers both an empty response and one whose groups all had null or empty
                // prescription lists.
                if (refillsMap.isEmpty()) RefillListResult.Empty
                else RefillListResult.Success(refillsMap)
            }
            is RefillsServiceManager.RefillsServiceResult.Failure ->
                if (result.responseCode == 401) RefillListResult.Unauthorized
                else RefillListResult.Failure(result.responseCode, result.endPoint)
        }
    }

    /**
     * Handles success, failure & unauthorized results from service
     */
    sealed class RefillListResult {
        /**
         * The iteration order of refillsMap is the display order chosen by the refillable-first
         * sort.
         */
        data class Success(val refillsMap: LinkedHashMap<String, List<RefillItem>>) : RefillListResult()
        object Empty : RefillListResult()
        data class Failure(
            val responseCode: Int,
            val endPoint: String
        ) : RefillListResult()
        object Unauthorized : RefillListResult()
    }

    /**
     * Handles success, failure & unauthorized results from service for get shipping method API
     */
    sealed class ShippingMethodResult {
        data class Success(val shippingMethods: List<ShippingMethodResponse>) : ShippingMethodResult()
        object Empty : ShippingMethodResult()
        data class Failure(val responseCode: Int, val endPoint: String) : ShippingMethodResult()
        object Unauthorized : ShippingMethodResult()
    }

    /**
     * Handles success, failure & unauthorized results from service for get order summary API
     */
    sealed class OrderSummaryResult {
        /**
         * minDate and maxDate fall back to the current time only when parse returns null.
         */
        data class Success(
            val pharmacy: PharmacyStoreDetails,
            val minDate: Calendar,
            val maxDate: Calendar,
            val timeSlotsMap: Map<String, List<String>>
        ) : OrderSummaryResult()
        data class Empty(val pharmacy: PharmacyStoreDetails) : OrderSummaryResult()
        /**
         * responseCode can be 200 when the summary body lacked pharmacy or promise-time data.
         */
        data class Failure(val responseCode: Int, val endPoint: String) : OrderSummaryResult()
        object Unauthorized : OrderSummaryResult()
    }

    /**
     * Handles success, failure & unauthorized results from service for submit refill order API
     */
    sealed class SubmitRefillResult {
        object Success : SubmitRefillResult()
        /**
         * errMsg is passed through from the service failure as is and may be null.
         */
        data class Failure(
            val responseCode: Int,
            val endPoint: String,
            val errMsg: String?
        ) : SubmitRefillResult()
        object Unauthorized : SubmitRefillResult()
    }
}
