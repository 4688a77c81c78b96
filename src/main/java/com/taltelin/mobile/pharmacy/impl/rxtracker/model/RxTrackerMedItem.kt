/*
 * Holds one tracked prescription as a Parcelable value that can be passed inside a Bundle or
 * Intent. toRxTrackerMedItem builds it from an RxWrapper: the item is ready only for the
 * ReadyForPickup status, and both amounts come from patientPay. Card details are attached only
 * when RxTrackerMedItemPaymentInfo.build accepts them.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.model

import android.os.Parcelable
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillStatus
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class RxTrackerMedItem(
    val id: String,
    val image: String?,
    val name: String,
    val ready: Boolean,
    val lastPaid: Double,
    val cost: Double,
    val promiseTime: String,
    val facilityId: String,
    val rxRecordNumber: String,
    val rxFillSequence: String,
    val paymentCard: RxTrackerMedItemPaymentInfo? = null,
    val eligibleForOnlinePay: Boolean
) : Parcelable {
    /**
     * Zero means missing, so a null patientPay mapped to 0.0 also counts as missing.
     */
    fun isMissingLastPaid() = lastPaid == 0.0
    /**
     * Declared in the body, so it is left out of equals, copy and parcelling, and is recomputed
     * from ready on each construction.
     */
    val inProcess = !ready

    companion object {
        const val STATUS_READY = "READY_FOR_PICKUP"
        const val STATUS_IN_PROCESS = "IN_PROCESS"
        const val TAG = "RxTrackerMedItem"

        fun toRxTrackerMedItem(rxRefill: RxWrapper): RxTrackerMedItem {
            // lastPaid and cost get the same patientPay value, falling back to 0.0, so for an item
            // built here they are always equal.
            return RxTrackerMedItem(
                id = rxRefill.rxNumber,
                image = null,
                name = rxRefill.name,
                ready = rxRefill.status == RefillStatus.ReadyForPickup,
                lastPaid = rxRefill.patientPay.orElse(0.0),
                cost = rxRefill.patientPay.orElse(0.0),
                promiseTime = rxRefill.promiseTime.orEmpty(),
                facilityId = rxRefill.facilityId,
                rxRecordNumber = rxRefill.recordNumber,
                rxFillSequence = rxRefill.fillSequence,
                paymentCard = RxTrackerMedItemPaymentInfo
                    .build(rxRefill.paymentCardType, rxRefill.paymentCardLastFour),
                eligibleForOnlinePay = rxRefill.isAllowPayment
            )
        }
    }
}
