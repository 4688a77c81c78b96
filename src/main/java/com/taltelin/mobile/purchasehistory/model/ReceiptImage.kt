package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A receipt as the register printed it, line by line. */
@Parcelize
data class ReceiptImage(
    val dateTime: String,
    val formattedLines: List<ReceiptImageFormattedLine>,
) : Parcelable {
    val lines: List<ReceiptImageFormattedLine> get() = formattedLines
    val date: String get() = dateTime
}
