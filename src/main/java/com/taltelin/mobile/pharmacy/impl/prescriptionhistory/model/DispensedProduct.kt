package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

/** The drug that a fill dispensed. */
@JsonClass(generateAdapter = true)
data class DispensedProduct(val drugName: String?)
