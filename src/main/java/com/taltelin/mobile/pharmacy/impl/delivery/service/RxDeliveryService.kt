/*
 * Wraps RxDeliveryApi in blocking calls that turn refill prescriptions into delivery requests and
 * return a sealed result instead of throwing. Each method maps RxWrapper entries to request items
 * by patient ID, Rx number, record number and fill sequence. It then runs the call on the current
 * thread and returns Success or a Failure that holds a status code and the endpoint path.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptionRequest
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptions
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptionsRequestWrapper
import com.taltelin.mobile.pharmacy.impl.delivery.model.SubmitDeliveryPrescription
import com.taltelin.mobile.pharmacy.impl.delivery.model.SubmitDeliveryRequestWrapper
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import javax.inject.Inject

class RxDeliveryService @Inject constructor(private val api: RxDeliveryApi) {

    @WorkerThread
    fun getDeliveryOptions(
        rxList: List<RxWrapper>,
        facilityId: String
    ): DeliveryOptionsResponseResult {
        // Any exception, whether it comes from building the request, the network call or reading
        // the body, becomes Failure with -1, a value no HTTP status uses.
        return try {
            val request = DeliveryOptionsRequestWrapper(
                facilityId,
                rxList.map { DeliveryOptionRequest(it.patientId, it.rxNumber, it.recordNumber, it.fillSequence) }
            )

            val response = api.getDeliveryOptions(request).execute()
            if (response.isSuccessful) {
                DeliveryOptionsResponseResult.Success(
                    deliveryOptions = response.body().deliveryOptions
                )
            } else {
                DeliveryOptionsResponseResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code()
                )
            }
        } catch (ex: Exception) {
            DeliveryOptionsResponseResult.Failure(responseCode = -1)
        }
    }

    @WorkerThread
    fun submitDeliveryOrder(
        facilityId: String,
        cardId: String,
        deliveryDate: String,
        rxList: List<RxWrapper>
    ): SubmitDeliveryResponseResult {
        return try {
            val request = SubmitDeliveryRequestWrapper(
                cardId = cardId,
                facilityId = facilityId,
                deliveryDate = deliveryDate,
                prescriptions = rxList.map {
                    SubmitDeliveryPrescription(
                        it.patientId,
                        it.rxNumber,
                        it.recordNumber,
                        it.fillSequence
                    )
                }
            )

            val response = api.submitDeliveryOrder(request).execute()
            // A successful HTTP response still counts as a failure when the body's isSuccess flag
            // is false; if error() then yields no status, the Failure carries the HTTP code, e.g.
            // 200.
            if (response.isSuccessful && response.body().isSuccess) {
                SubmitDeliveryResponseResult.Success
            } else {
                SubmitDeliveryResponseResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code()
                )
            }
        } catch (exception: Exception) {
            SubmitDeliveryResponseResult.Failure(responseCode = -1)
        }
    }

    sealed interface DeliveryOptionsResponseResult {
        /**
         * The list is nullable, so Success can carry null and callers must handle that case as
         * well as an empty list.
         */
        data class Success(val deliveryOptions: List<DeliveryOptions>?) : DeliveryOptionsResponseResult

        data class Failure(
            val responseCode: Int,
            val endPoint: String = "/mobilepharmacy/orders/deliveryoptions/"
        ) : DeliveryOptionsResponseResult
    }

    sealed interface SubmitDeliveryResponseResult {
        /**
         * A singleton, since a successful submission carries no data.
         */
        object Success : SubmitDeliveryResponseResult

        data class Failure(
            val responseCode: Int,
            val endPoint: String = "/mobilepharmacy/orders/deliverysubmit/"
        ) : SubmitDeliveryResponseResult
    }
}
