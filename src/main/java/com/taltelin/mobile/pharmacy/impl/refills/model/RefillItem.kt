/*
 * Holds one prescription's refill-list data, copied field by field from an RxWrapper with a
 * category supplied by the caller.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

/**
 * hidden is the only var, and because data class equality and hashCode include it, changing it
 * changes how the item compares.
 */
data class RefillItem(
    val rxNumber: String,
    val patientNumber: String,
    val rxRecordNumber: String,
    val rxName: String,
    val facilityId: String,
    val category: String,
    val allowRefill: Boolean,
    val isDoctorCallRequired: Boolean,
    val cost: Double?,
    val lastFilled: String?,
    var hidden: Boolean,
    val quantity: Double? = null
) {

    companion object {

        /**
         * Builds a [RefillItem] from [RxWrapper]. The category is passed as a separate parameter.
         */
        fun build(
            prescription: RxWrapper,
            category: String
        ): RefillItem {
            // isDoctorCallRequired is true only for status RefillableWithDoctorCall and is set
            // separately from allowRefill, which comes from isRefillable.
            return RefillItem(
                rxNumber = prescription.rxNumber,
                patientNumber = prescription.patientId,
                rxRecordNumber = prescription.recordNumber,
                rxName = prescription.name,
                facilityId = prescription.facilityId,
                category = category,
                allowRefill = prescription.isRefillable,
                isDoctorCallRequired = prescription.status == RefillStatus.RefillableWithDoctorCall,
                cost = prescription.patientPay,
                lastFilled = prescription.lastFilled,
                hidden = prescription.isHidden,
                quantity = prescription.pillCount
            )
        }
    }
}
