package com.taltelin.mobile.pharmacy.impl.guestrefill.util

/**
 * Guest Refill data model
 *
 * @property patientPhoneNumber - patient phone number
 * @property pharmacyPhoneNumber - pharmacy phone number
 * @property rxList - list of prescription numbers
 *
 */
data class GuestRefillEntryData(
    val patientPhoneNumber: String,
    val pharmacyPhoneNumber: String,
    val rxList: Set<String>
)
