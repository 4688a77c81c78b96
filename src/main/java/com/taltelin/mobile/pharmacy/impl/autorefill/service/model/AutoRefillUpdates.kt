/*
 * Names one prescription record and whether to enroll it in auto-refill.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

data class AutoRefillUpdates(
    val rxRecordNumber: String,
    val enroll: Boolean
)
