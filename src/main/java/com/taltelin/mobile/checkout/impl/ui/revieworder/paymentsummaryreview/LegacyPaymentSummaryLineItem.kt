/*
 * Parcelable payment summary row holding ready-made description and amount text, plus a line type
 * that chooses its layout.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacyPaymentSummaryLineItem(
    val description: String,
    val amount: String,
    val lineType: LegacyLineType
) : Parcelable
