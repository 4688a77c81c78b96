/*
 * Holds the payment card type and last four digits for one tracker item. The build factory returns
 * either a complete pair or null, and callers never get a partial one.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RxTrackerMedItemPaymentInfo(
    val paymentCardType: PharmacyPaymentCardType,
    val paymentCardLastFour: String
) : Parcelable {

    companion object {
        @Suppress("ReturnCount")
        fun build(
            paymentCardType: PharmacyPaymentCardType?,
            paymentCardLastFour: String?
        ): RxTrackerMedItemPaymentInfo? {

            // For example, a known card type with last four "   " or null yields null, so
            // paymentCard stays unset.
            if (paymentCardType == null || paymentCardLastFour == null || paymentCardLastFour.isBlank()) {
                return null
            }

            return RxTrackerMedItemPaymentInfo(paymentCardType, paymentCardLastFour)
        }
    }
}
