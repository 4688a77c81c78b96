package com.taltelin.mobile.pharmacy.impl.checkout.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillStatus
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import kotlinx.parcelize.Parcelize

/**
 * A prescription that may be paid online, as the checkout lists it; [selected] is toggled by the shopper.
 */
@Parcelize
data class CheckoutPrescription(
    val id: String,
    val patientId: String,
    val facilityId: String,
    val rxRecordNumber: String,
    val rxFillSequence: String,
    val name: String,
    val ready: Boolean,
    val cost: Double?,
    val lastPaid: Double?,
    val promiseDate: String?,
    var selected: Boolean = true,
) : Parcelable {
    companion object {
        /** A ready prescription is priced by its cost, one still in progress by what was last paid: both come from patientPay. */
        fun build(item: RxWrapper, patientId: String, promiseDateDisplay: String?) = CheckoutPrescription(
            id = item.rxNumber,
            patientId = patientId,
            facilityId = item.facilityId,
            rxRecordNumber = item.recordNumber,
            rxFillSequence = item.fillSequence,
            name = item.name,
            ready = item.status == RefillStatus.ReadyForPickup,
            cost = item.patientPay,
            lastPaid = item.patientPay,
            promiseDate = promiseDateDisplay,
        )
    }
}
