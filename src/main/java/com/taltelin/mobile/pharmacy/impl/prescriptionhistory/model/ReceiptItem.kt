/*
 * Holds one receipt line; Moshi generates its JSON adapter, defaulting subDescription to null.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptItem(
    val description: String,
    val subDescription: String? = null,
    val amount: Double
)
