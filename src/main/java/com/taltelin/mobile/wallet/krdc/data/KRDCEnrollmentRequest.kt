/*
 * Bundles card holder, identity, contact and sensitive fields into one immutable value for an
 * enrollment request.
 */
package com.taltelin.mobile.wallet.krdc.data

/**
 * All thirteen properties are non-null vals.
 */
data class KRDCEnrollmentRequest(
    val banner: String,
    val cardHolder: CardHolder,
    val collectorKey: String,
    val dob: String,
    val email: String,
    val firstName: String,
    val middleName: String,
    val idNumber: String,
    val idType: String,
    val idState: String,
    val lastName: String,
    val phone: String,
    val sensitiveData: String
)
