/*
 * Turns prescription lists and pharmacy details into cold flows of sealed result types, with
 * nothing running until a flow is collected and the work shifted to the injected IO dispatcher by
 * flowOn. buildRxDeliveryMap works only on local data plus the sorted patient profiles from
 * PharmacyUtil. The other two methods wrap RxDeliveryService calls. They map response code 401 to
 * an Unauthorized case and any other failure to a Failure carrying the code and endpoint.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import android.os.Parcelable
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptions
import com.taltelin.mobile.pharmacy.impl.delivery.service.RxDeliveryService
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.parcelize.Parcelize

class RxDeliveryManager @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val service: RxDeliveryService
) {

    /**
     * Build the delivery map of deliverable prescriptions per patient, ordered by the sorted patient profiles
     */
    fun buildRxDeliveryMap(prescriptions: List<RxWrapper>, pharmacy: PharmacyStoreDetails): Flow<DeliveryMapResult> {
        return flow {
            // The `== true` check treats a null isAllowDelivery as not deliverable.
            val deliveryEnabledPrescriptions = prescriptions
                .filter { rx -> rx.isAllowDelivery == true }

            // groupBy keeps each patient's prescriptions in their input order.
            val deliveryEnabledMap = deliveryEnabledPrescriptions.groupBy { it.patientId }
            // All three conditions must hold. Otherwise EmptyDeliveryMap is emitted without
            // calling getPatientProfilesSorted.
            if (deliveryEnabledMap.isNotEmpty() && pharmacy.onlinePaymentEnabled && pharmacy.isDeliveryEnabled) {
                val orderedPatientIds = pharmacyUtil.getPatientProfilesSorted().map { it.patientId }
                // LinkedHashMap keeps insertion order, so iterating the map follows the sorted
                // profile order instead of the grouping order.
                val sortedDeliveryMap = LinkedHashMap<String, List<RxWrapper>>()
                for (patientId in orderedPatientIds) {
                    // Profiles without deliverable prescriptions are skipped. Prescriptions whose
                    // patientId matches no profile are dropped. For example, profiles [A, B] with
                    // prescriptions for B and C give a map holding only B.
                    val patientPrescriptions = deliveryEnabledMap[patientId] ?: continue
                    sortedDeliveryMap[patientId] = patientPrescriptions
                }

                // This map can still be empty when no grouped patientId matches a profile.
                if (sortedDeliveryMap.isNotEmpty()) {
                    emit(DeliveryMapResult.DeliveryMap(sortedDeliveryMap, pharmacy))
                } else {
                    emit(DeliveryMapResult.EmptyDeliveryMap)
                }
            } else {
                emit(DeliveryMapResult.EmptyDeliveryMap)
            }
        }.flowOn(dispatcher)
    }

    /**
     * Get RxDelivery Options
     */
    fun getDeliveryOptions(prescriptions: List<RxWrapper>, facilityId: String): Flow<DeliveryOptionsResult> {
        return flow {
            when (val result = service.getDeliveryOptions(prescriptions, facilityId)) {
                is RxDeliveryService.DeliveryOptionsResponseResult.Success -> {
                    val deliveryOptions = result.deliveryOptions
                    // A successful response with a null or empty list becomes Empty, so a Success
                    // emitted here always holds at least one option.
                    if (deliveryOptions.isNullOrEmpty()) {
                        emit(DeliveryOptionsResult.Empty)
                    } else {
                        emit(DeliveryOptionsResult.Success(deliveryOptions))
                    }
                }
                is RxDeliveryService.DeliveryOptionsResponseResult.Failure -> {
                    // 401 is split from the other failure codes, which keep their code and
                    // endpoint in Failure.
                    if (result.responseCode == 401)
                        emit(DeliveryOptionsResult.Unauthorized)
                    else emit(DeliveryOptionsResult.Failure(result.responseCode, result.endPoint))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * Submit RxDelivery order.
     */
    fun submitDeliveryOrder(facilityId: String, cardId: String, deliveryDate: String, rxList: List<RxWrapper>): Flow<SubmitDeliveryResult> {
        return flow {
            when (val result = service.submitDeliveryOrder(facilityId, cardId, deliveryDate, rxList)) {
                // Success is compared by equality rather than by type, and it carries no payload
                // to pass on.
                RxDeliveryService.SubmitDeliveryResponseResult.Success -> {
                    emit(SubmitDeliveryResult.Success)
                }
                is RxDeliveryService.SubmitDeliveryResponseResult.Failure -> {
                    if (result.responseCode == 401)
                        emit(SubmitDeliveryResult.Unauthorized)
                    else emit(SubmitDeliveryResult.Failure(result.responseCode, result.endPoint))
                }
            }
        }.flowOn(dispatcher)
    }

    sealed class DeliveryMapResult : Parcelable {
        @Parcelize
        data class DeliveryMap(
            val sortedMap: Map<String, List<RxWrapper>>,
            val pharmacy: PharmacyStoreDetails
        ) : DeliveryMapResult()

        @Parcelize
        object EmptyDeliveryMap : DeliveryMapResult()
    }

    sealed interface DeliveryOptionsResult {
        data class Success(val options: List<DeliveryOptions>) : DeliveryOptionsResult
        object Empty : DeliveryOptionsResult
        data class Failure(val responseCode: Int, val endPoint: String) : DeliveryOptionsResult
        object Unauthorized : DeliveryOptionsResult
    }

    /**
     * Unlike DeliveryOptionsResult, this has no Empty case, because a successful submission
     * returns no data.
     */
    sealed interface SubmitDeliveryResult {
        object Success : SubmitDeliveryResult
        data class Failure(val responseCode: Int, val endPoint: String) : SubmitDeliveryResult
        object Unauthorized : SubmitDeliveryResult
    }
}
