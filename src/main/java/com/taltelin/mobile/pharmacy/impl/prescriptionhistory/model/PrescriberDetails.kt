package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

/** The doctor who wrote a prescription. */
@JsonClass(generateAdapter = true)
data class PrescriberDetails(val fullName: String?)
