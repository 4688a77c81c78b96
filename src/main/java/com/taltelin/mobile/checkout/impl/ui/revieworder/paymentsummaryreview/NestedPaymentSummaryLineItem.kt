/*
 * Parcelable data for one nested summary row, with text held as StringResult. isNested defaults to
 * true, so the row is indented unless a caller passes false.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.os.Parcelable

import com.taltelin.stringresult.StringResult

import kotlinx.parcelize.Parcelize

@Parcelize
data class NestedPaymentSummaryLineItem(
    val description: StringResult,
    val amount: StringResult,
    val lineType: NestedLineType,
    val isNested: Boolean = true,
) : Parcelable
