/*
 * Describes the JSON body for adding prescriptions, and turns each of three order variants into
 * that one flat request. The Moshi annotation has an adapter generated for it, which writes
 * orderType under "type" and patientId under "patientNumber"; fields a variant does not use stay
 * null.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewPrescriptionRequest(
    val easyOpenCaps: Boolean,
    @Json(name = "type")
    val orderType: String, // "RETAIL" or "MAIL_ORDER"
    val prescriptions: List<PrescriptionToAdd>,
    val patient: AddNewPrescriptionPatient? = null,
    @Json(name = "patientNumber")
    val patientId: String? = null,
    val pickupTime: String? = null,
    val facilityId: String? = null,
    val cardId: String? = null,
    val shippingAddressId: String? = null
) {

    companion object {

        /**
         * Wire values for orderType; the guest and retail cases both send TYPE_RETAIL.
         */
        const val TYPE_MAIL_ORDER = "MAIL_ORDER"
        const val TYPE_RETAIL = "RETAIL"

        /**
         * A guest order sends a patient object built from order.patient and always sets
         * easyOpenCaps false, while mail and retail orders send patientId instead. Only mail
         * orders fill cardId and shippingAddressId; only guest and retail orders fill pickupTime
         * (from promiseTime) and facilityId. Null items become an empty list.
         */
        fun build(order: AddPrescriptionOrder): AddNewPrescriptionRequest {

            // With no else branch, this when expression compiles only if the three cases cover
            // every subtype of AddPrescriptionOrder.
            return when (order) {
                is AddPrescriptionOrder.GuestOrder ->
                    AddNewPrescriptionRequest(
                        easyOpenCaps = false,
                        orderType = TYPE_RETAIL,
                        prescriptions = order.items?.map { PrescriptionToAdd.build(it) } ?: emptyList(),
                        patient = AddNewPrescriptionPatient.buildGuestPatient(order.patient),
                        pickupTime = order.promiseTime,
                        facilityId = order.facilityId
                    )

                is AddPrescriptionOrder.MailOrder ->
                    AddNewPrescriptionRequest(
                        easyOpenCaps = order.easyOpenCap,
                        orderType = TYPE_MAIL_ORDER,
                        prescriptions = order.items?.map { PrescriptionToAdd.build(it) } ?: emptyList(),
                        patientId = order.patientId,
                        cardId = order.cardId,
                        shippingAddressId = order.shippingAddressId
                    )

                is AddPrescriptionOrder.RetailOrder ->
                    AddNewPrescriptionRequest(
                        easyOpenCaps = order.easyOpenCap,
                        orderType = TYPE_RETAIL,
                        prescriptions = order.items?.map { PrescriptionToAdd.build(it) } ?: emptyList(),
                        patientId = order.patientId,
                        pickupTime = order.promiseTime,
                        facilityId = order.facilityId
                    )
            }
        }
    }
}
