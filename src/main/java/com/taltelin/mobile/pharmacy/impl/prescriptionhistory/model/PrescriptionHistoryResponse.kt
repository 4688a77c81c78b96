package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

/** A patient's prescription history: the fills of the last weeks and the older ones. */
@JsonClass(generateAdapter = true)
data class PrescriptionHistoryResponse(
    val recentOrders: List<PrescriptionHistory>?,
    val pastOrders: List<PrescriptionHistory>?
)
