/*
 * Parcelable model of a checkout service reply, built from nested data classes: the top level
 * holds optional data and meta, and Data carries either the checkout itself or a list of errors.
 * Checkouts groups line items, fulfillment, payment, pricing and summary. Error links to its root
 * causes. Parcelize generates the parceling code, so every nested type must also be Parcelable.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.modality.ModalityType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutResponse (
    val data: Data?,
    val meta: Meta?
): Parcelable{
    @Parcelize
    data class Data(
        val checkouts: Checkouts?,
        val errors: List<Error>?
    ): Parcelable

    /**
     * Non-null fields must be present to build an instance; properties and payments default to
     * null, so callers may omit them.
     */
    @Parcelize
    data class Checkouts(
        val apiVersion: String,
        val buyer: Buyer,
        val created: CheckoutDateTime,
        val fulfillment: CheckoutFulfillment,
        val id: String,
        val lineItems: List<LineItem>,
        val modalityType: ModalityType,
        val paymentDetails: PaymentDetails?,
        val priceAdjustment: PriceAdjustment?,
        val properties: Map<String, String>? = null,
        val status: CheckoutStatus,
        val summary: Summary,
        val taxTransactionId: String?,
        val versionKey: String,
        val originalSummary: Summary?,
        val checksum: String,
        val payments: List<SplitPayment>? = null
    ): Parcelable


    @Parcelize
    data class LineItem(
        val cart: CheckoutCart,
        val finalPrice: FinalPrice,
        val lockedPrice: Boolean?,
        val priceAdjustment: PriceAdjustment?,
        val requestedBy: ProductPriceRequest,
        val tax: Tax?,
        val validatedPrice: ValidatedPrice?
    ): Parcelable

    /**
     * Every field is nullable, so a partial error entry still parses; rootCauses holds further
     * code, reason and resource triples.
     */
    @Parcelize
    data class Error(
        val code: String?,
        val datetime: CheckoutDateTime?,
        val reason: String?,
        val resourceId: String?,
        val rootCauses: List<RootCause>?
    ): Parcelable

    @Parcelize
    data class RootCause(
        val code: String?,
        val reason: String?,
        val resourceId: String?
    ): Parcelable

    /**
     * Const strings are inlined at compile time wherever they are referenced.
     */
    companion object{
        const val UPDATE_CHECKOUT_EXPIRED_PROMISE = "EXPIRED_PROMISE"
        const val CHECKOUT_FRAUD_DECLINE = "CODE_1222"
    }
}
