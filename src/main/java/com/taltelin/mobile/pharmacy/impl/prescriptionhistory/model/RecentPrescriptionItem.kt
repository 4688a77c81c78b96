/*
 * Builds the Parcelable row shared by the recent list and the refill details screen. The row can
 * come from either a PrescriptionHistory fill or a refill event returned by the details service.
 * Both builders take the display date from the caller and flatten the insurers into one
 * comma-separated string.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * A fill as the history's recent list and the refill details screen show it; [patientPay] is the
 * amount without its currency sign, [insurers] their names joined.
 */
@Parcelize
data class RecentPrescriptionItem(
    val rxName: String,
    val rxNumber: String,
    val patientPay: String?,
    val status: String?,
    val inProgress: Boolean,
    val isRetail: Boolean,
    val shippingInfo: ShippingInfoWrapper?,
    val lastFillDate: String?,
    val quantity: String,
    val supply: String,
    val requestMethod: String,
    val insurers: String
) : Parcelable {
    companion object {
        /**
         * Compared ignoring case, so "in_progress" also marks a fill as in progress.
         */
        private const val IN_PROGRESS = "IN_PROGRESS"

        /**
         * Pay is formatted with two decimals in US format, so 12.3 becomes "12.30". Null insurer
         * names are dropped before joining, so [A, null, B] gives "A, B", and an empty list gives
         * an empty string. A missing isRetail counts as retail.
         */
        fun build(history: PrescriptionHistory, shipDate: String?, lastFillDate: String?) = RecentPrescriptionItem(
            rxName = history.dispensedProduct.drugName.orEmpty(),
            rxNumber = history.rxNumber,
            patientPay = String.format(Locale.US, "%.2f", history.patientPay),
            status = history.humanReadableFillStatus,
            inProgress = history.fillStatus.equals(IN_PROGRESS, ignoreCase = true),
            isRetail = history.isRetail ?: true,
            shippingInfo = ShippingInfoWrapper.build(history.shippingInfo, shipDate),
            lastFillDate = lastFillDate,
            quantity = history.fillDispenseQuantity,
            supply = history.lastFillDaysSupply,
            requestMethod = history.sourceOfFill,
            insurers = history.insurers.mapNotNull { it.name }.joinToString(", ")
        )

        /**
         * A refill event has no status and is never in progress. Its Rx record number fills
         * rxNumber, its pay string is used as is, and a null insured list joins to an empty
         * string.
         */
        fun buildFromRefillEvent(event: FillDetailItem.RefillEvent, lastFillDate: String?) = RecentPrescriptionItem(
            rxName = event.genericCompoundName,
            rxNumber = event.rxRecordNumber,
            patientPay = event.amountPaidString,
            status = null,
            inProgress = false,
            isRetail = event.isRetail,
            shippingInfo = ShippingInfoWrapper.buildFromRefillHistory(event.neededInfoString),
            lastFillDate = lastFillDate,
            quantity = event.quantityString,
            supply = event.supplyDaysString,
            requestMethod = event.requestMethod,
            insurers = event.whoInsuredString.orEmpty().joinToString(", ")
        )
    }
}
