/*
 * Holds an enrollment error payload as a single mutable ErrorResponse property.
 */
package com.taltelin.mobile.wallet.krdc.data

data class KRDCEnrollmentErrorResponse (var errors: ErrorResponse) {}
