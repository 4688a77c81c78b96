/*
 * Turns a receipt id and its formatted lines into a ReceiptImage, but only when there are lines to
 * show.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.model.ReceiptImageFormattedLine

data class ReceiptImageDto constructor(
    val id: ReceiptID,
    val formattedLines: ArrayList<ReceiptImageFormattedLine>,
) {
    /**
     * Empty lines give null rather than a blank image; the image is dated by the id's transaction
     * date.
     */
    fun getIfValid(): ReceiptImage? =
        if (formattedLines.isNotEmpty()) {
            ReceiptImage(
                dateTime = id.transactionDate,
                formattedLines = formattedLines
            )
        } else null
}
