package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

/** An insurer that paid part of a fill. */
@JsonClass(generateAdapter = true)
data class HistoryInsurer(val name: String?)
