package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonClass
import com.taltelin.mobile.extensions.removeNonNumberAndCountryCode
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder

/**
 * The guest patient that a guest's add-prescription request names; [email] is optional.
 */
@JsonClass(generateAdapter = true)
data class AddNewPrescriptionPatient(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val dob: String,
    val gender: String,
    val homeNumber: String,
    val mobileNumber: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zip: String,
    val email: String? = null
) {
    companion object {
        /** The guest form takes no middle name or gender: both go empty; phones go as digits only. */
        fun buildGuestPatient(patient: AddPrescriptionOrder.GuestPatient) = AddNewPrescriptionPatient(
            firstName = patient.firstName,
            middleName = "",
            lastName = patient.lastName,
            dob = patient.dob,
            gender = "",
            homeNumber = patient.homePhone.removeNonNumberAndCountryCode(),
            mobileNumber = patient.mobilePhone.removeNonNumberAndCountryCode(),
            address1 = patient.address1,
            address2 = patient.address2,
            city = patient.city,
            state = patient.state,
            zip = patient.zip,
            email = patient.email
        )
    }
}
