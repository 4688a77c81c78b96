package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.os.Parcelable

import com.taltelin.stringresult.StringResult

import kotlinx.parcelize.Parcelize

/***
 * Model class to display payment summary in a recycler view
 */
@Parcelize
data class PaymentSummaryLineItem(
    val description: StringResult,
    val amount: StringResult?,
    val lineType: LineType,
    val subItems: List<NestedPaymentSummaryLineItem>? = null,
    var expanded: Boolean? = null,
    val adjustedLineItem: NestedPaymentSummaryLineItem? = null,
    val extraDetails: StringResult? = null
) : Parcelable
