package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One printed line of a receipt: its text, how it is aligned ("left", "center", "right"), which part
 * of the receipt it belongs to (Header, Body, Trailer) and how many line feeds follow it.
 */
@Parcelize
data class ReceiptImageFormattedLine(
    val feeds: Int,
    val lineCategory: String?,
    val align: String?,
    val textLine: TextLine,
) : Parcelable {
    @Parcelize
    data class TextLine(
        var text: String,
        val bold: Boolean,
        val heightScale: Double?,
    ) : Parcelable
}
