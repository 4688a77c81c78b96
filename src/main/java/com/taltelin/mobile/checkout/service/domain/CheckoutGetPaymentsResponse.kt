/*
 * Models a payments lookup response as nested immutable data classes: the outer wrapper holds
 * PaymentData, which holds a Payment with a versionKey and the order's payment methods grouped by
 * kind. Every type from OrderPaymentMethods inward is Parcelable, so it can travel in Android
 * Bundles. The three wrapper levels above it are not. Amounts and balances are kept as strings.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class CheckoutGetPaymentsResponse {
    data class CheckoutGetPaymentsResponse(
        val data: PaymentData
    )

    data class PaymentData(
        val payment: Payment
    )

    data class Payment(
        val paymentMethods: OrderPaymentMethods,
        val versionKey: String
    )

    @Parcelize
    data class OrderPaymentMethods(
        val achs: List<OrderPaymentMethod>,
        val bankCards: List<OrderPaymentMethod>,
        val giftCards: List<OrderPaymentMethod>,
        val ebtCards: List<SnapOrderPaymentMethod>
    ) : Parcelable

    @Parcelize
    data class OrderPaymentMethod(
        val card: OrderPaymentCard,
        val amounts: CardAmounts,
        val transactions: List<PaymentTransaction>,
        val remainingBalance: String? = null
    ) : Parcelable

    /**
     * The remaining balance is required here and split into snap and afdc values.
     */
    @Parcelize
    data class SnapOrderPaymentMethod(
        val card: OrderPaymentCard,
        val amounts: CardAmounts,
        val transactions: List<PaymentTransaction>,
        val remainingBalance: SnapBalances,
        val program: SnapProgram
    ) : Parcelable

    @Parcelize
    data class SnapBalances(val snap: String, val afdc: String) : Parcelable

    @Parcelize
    data class PaymentTransaction(
        val amount: String,
        val id: String
    ) : Parcelable

    /**
     * Only authorized is required. The other amounts default to null.
     */
    @Parcelize
    data class CardAmounts(
        val authorized: String,
        val cancelled: String? = null,
        val completed: String? = null,
        val returned: String? = null
    ) : Parcelable

    @Parcelize
    data class OrderPaymentCard(
        val bin: String,
        val description: String,
        val brand: String,
        val lastFourPan: String,
        val number: String? = null
    ) : Parcelable
}
