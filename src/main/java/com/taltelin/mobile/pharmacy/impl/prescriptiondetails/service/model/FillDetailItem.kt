package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ShippingAddress
import com.taltelin.stringresult.StringResult

/**
 * A row of the prescription details and refill details lists.
 */
sealed class FillDetailItem {
    data class Header(val title: StringResult) : FillDetailItem()

    /** A labelled value; [phoneNumber] when the value is a place that can be called. */
    data class DetailsItemWrapper(
        val key: StringResult,
        val value: StringResult,
        val phoneNumber: StringResult? = null
    ) : FillDetailItem()

    data class NoRefillEvent(val message: StringResult) : FillDetailItem()

    /** One refill of the prescription; [amountPaidString] is the amount without its currency sign. */
    data class RefillEvent(
        val rxRecordNumber: String,
        val fillDate: StringResult,
        val amountPaidString: String,
        val genericCompoundName: String,
        val quantityString: String,
        val supplyDaysString: String,
        val requestMethod: String,
        val whoInsuredString: List<String>?,
        val neededInfoString: ShippingAddress?,
        val isRetail: Boolean,
        val analyticsPosition: Int
    ) : FillDetailItem()
}
