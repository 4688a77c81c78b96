package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.squareup.moshi.JsonClass
import com.taltelin.mobile.pharmacy.impl.refills.model.RxRefillResponse

/**
 * The prescriptions of one Rx tracker status category, such as "ReadyForPickup".
 */
@JsonClass(generateAdapter = true)
data class RefillsGroup(
    val category: String?,
    val prescriptions: List<RxRefillResponse>?
)
