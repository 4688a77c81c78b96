/*
 * Builds a parcelable rx model from a refill response. It turns the raw status, status details,
 * payment card type, delivery flag and last-filled date into typed or display-ready values. The
 * companion's build method is the entry point: it uses buildLastFilledDate and the shared
 * formatter for the date, then passes every value to the constructor by position.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import android.os.Parcel
import android.os.Parcelable
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

/**
 * Model representing an rx, built from an [RxRefillResponse].
 */
@Parcelize
data class RxWrapper(
    val patientId: String,
    val facilityId: String,
    val rxNumber: String,
    val recordNumber: String,
    val fillSequence: String,
    val name: String,
    val status: RefillStatus,
    val statusDetails: String?,
    val statusDetailsType: StatusDetailsType?,
    val statusDetailMessage: String?,
    val patientPay: Double?,
    val isAllowPayment: Boolean,
    val isAllowDelivery: Boolean = false,
    val isRefillable: Boolean,
    val isHidden: Boolean,
    val paymentCardType: PharmacyPaymentCardType?,
    val paymentCardLastFour: String?,
    val promiseTime: String?,
    val lastFilled: String?,
    val deliveryDate: String? = null,
    val deliveryWindow: String? = null,
    val pillCount: Double?
) : Parcelable {

    companion object {

        /**
         * Built once and shared by every build call; the pattern zero-pads month and day to two
         * digits.
         */
        private val dateTimeFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/dd/yyyy")

        fun build(refill: RxRefillResponse): RxWrapper {

            val paymentCardLastFour: String? = refill.paymentCardLastFour
            val status: RefillStatus = RefillStatus.getType(refill.status)
            val statusDetailsType: StatusDetailsType? =
                StatusDetailsType.getType(refill.statusDetails)
            // The response's delivery flag can be null, and comparing with true maps null to
            // false.
            val isAllowDelivery: Boolean = refill.isAllowDelivery == true

            val paymentCardTypeString: String? = refill.paymentCardType
            var paymentCardType: PharmacyPaymentCardType? = null
            // A null or blank card type is never looked up, so paymentCardType stays null.
            if (!paymentCardTypeString.isNullOrBlank()) {
                paymentCardType = PharmacyPaymentCardType
                    .getTypeWithAlternatives(paymentCardTypeString)
            }

            // buildLastFilledDate gives null for a missing, wrongly sized or invalid date, and
            // orElse is handed "--" for that case.
            val lastFilled: String? =
                orElse(buildLastFilledDate(refill.lastFilled), "--")

            // Arguments are positional, so they must follow the constructor's order;
            // lastFillQuantity fills pillCount and promiseDateTime fills promiseTime.
            return RxWrapper(
                refill.patientId,
                refill.facilityId,
                refill.rxNumber,
                refill.recordNumber,
                refill.fillSequence,
                refill.rxName,
                status,
                refill.statusDetails,
                statusDetailsType,
                refill.statusDetailMessage,
                refill.patientPayNullable,
                refill.isAllowPayment,
                isAllowDelivery,
                refill.isRefillable,
                refill.isHidden,
                paymentCardType,
                paymentCardLastFour,
                refill.promiseDateTime,
                lastFilled,
                refill.deliveryDate,
                refill.deliveryWindow,
                refill.lastFillQuantity
            )
        }

        // Expects [year, month, day]; anything else or an invalid date yields null.
        private fun buildLastFilledDate(lastFilled: List<Int>?): String? {
            // LocalDate.of throws for out-of-range parts, such as month 13 or day 32, and the
            // catch turns that into null.
            return try {
                if (lastFilled != null && lastFilled.size == 3) {
                    LocalDate.of(lastFilled[0], lastFilled[1], lastFilled[2])
                        .format(dateTimeFormatter)
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
