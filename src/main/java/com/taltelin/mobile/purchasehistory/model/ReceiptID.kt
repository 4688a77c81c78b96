package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Identifies an in-store or e-commerce receipt: where, when and on which register it was rung up. */
@Parcelize
data class ReceiptID(
    val divisionNumber: String,
    val storeNumber: String,
    val date: String,
    val terminalNumber: String,
    val transactionId: String,
) : Parcelable {
    val transactionDate: String get() = date

    /** The receipt's key in the A-layer API: its parts joined with "~". */
    val receiptKey: String get() = listOf(divisionNumber, storeNumber, date, terminalNumber, transactionId).joinToString("~")
}
