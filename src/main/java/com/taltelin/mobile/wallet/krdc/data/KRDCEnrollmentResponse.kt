package com.taltelin.mobile.wallet.krdc.data

/**
 * The answer to an enrollment request; the result is under data.ach.
 */
data class KRDCEnrollmentResponse(
    val data: Data
)
