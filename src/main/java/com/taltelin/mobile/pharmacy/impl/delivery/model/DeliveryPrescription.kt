package com.taltelin.mobile.pharmacy.impl.delivery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper

/**
 * A prescription as used by the delivery screen.
 *  @property patientName name of the patient who owns this prescription
 *  @property rxNumber prescription number
 *  @property rxName name of this prescription
 *  @property rxCost amount the patient pays for this item
 */
@StabilityInferred(parameters = 0)
data class DeliveryPrescription(
    val patientName: String,
    val rxNumber: String,
    val rxName: String,
    val rxCost: Double?
) {

    /**
     * patientName comes from the caller, not from rxWrapper. patientPay is copied into rxCost as
     * is, and nothing turns a missing price into zero.
     */
    companion object {

        /**
         * Convenience mapper method to convert a [RxWrapper] to its counterpart format
         * using the patient name.
         *
         * @param rxWrapper the prescription to convert
         * @param patientName the name of the patient who owns this prescription
         */
        fun build(rxWrapper: RxWrapper, patientName: String) = DeliveryPrescription(
            rxNumber = rxWrapper.rxNumber,
            rxName = rxWrapper.name,
            rxCost = rxWrapper.patientPay,
            patientName = patientName
        )
    }
}
