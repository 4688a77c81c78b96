/*
 * Moshi types with generated adapters for the A-layer purchase history responses. Most are
 * Parcelize Parcelables, so they can travel in intents and bundles; the RawValue fields (address,
 * prices) are written with the parcel's generic value writing, so their runtime types must be ones
 * a parcel can write. The four refund types are plain JSON types and are not Parcelable. Nullable
 * fields accept an absent or null value, fields with defaults take the default when absent, and a
 * missing non-null field without a default makes Moshi's generated adapter fail the parse.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PricingInfo
import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The shapes of the A-layer purchase history API ("atlas"): a purchase's ids, store, items, costs,
 * payments and refunds, as the order details and receipt responses carry them.
 */
object PurchaseHistoryAtlas {

    /** Which store fulfilled a purchase: its division and store numbers, joined as [locationId]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FulfillmentId(
        val divisionNumber: String?,
        val storeNumber: String?,
        val locationId: String?,
    ) : Parcelable

    /**
     * Every part may be absent, so a reader cannot rely on any single id being present.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PurchaseId(
        val orderNumber: String?,
        val fulfillmentId: FulfillmentId?,
        val receiptId: ReceiptID?,
    ) : Parcelable

    /**
     * The address is a RawValue, parcelled as whatever object it holds at run time.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class StoreInfo(
        val vanityName: String?,
        val divStore: String?,
        val address: @RawValue AddressContract?,
    ) : Parcelable

    /** What the customer paid, saved and was charged for a purchase; refunds where there were any. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CostSummary(
        val total: Double,
        val savings: Double,
        val couponTotal: Double,
        val subTotal: Double,
        val totalTax: Double,
        val feeOriginal: Double,
        val feeSavings: Double,
        val feePaid: Double,
        val tipTotal: @RawValue TaltelinPrice?,
        val otherFeeTotal: Double,
        val otherFees: List<Fee>,
        val boostSavings: Double,
        val coupons: List<Coupon>,
        val itemSalesAndCouponSavings: Double = 0.0,
        val refundItemSubtotal: Double? = null,
        val refundTax: Double? = null,
        val refundAdjustment: Double? = null,
        val refundTotal: Double? = null,
    ) : Parcelable

    /**
     * Every field is required, so a fee missing any of them fails the parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Fee(val name: String, val pricePaid: Double, val quantity: Int, val unitPricePaid: Double) : Parcelable

    /**
     * Name and amount are both required.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Coupon(val name: String, val value: Double) : Parcelable

    /**
     * Same shape as Coupon, with the amount under "amount".
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Promotion(val name: String, val amount: Double) : Parcelable

    /** The chip-card record a compliant receipt prints for a card payment. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Emv(
        val applicationId: String?,
        val applicationLabel: String?,
        val authorizationCode: String?,
        val verifiedByPinString: String?,
    ) : Parcelable

    /** SNAP and cash (AFDC) benefits left on an EBT card. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RemainingBalance(
        val snap: @RawValue TaltelinPrice?,
        val afdc: @RawValue TaltelinPrice?,
    ) : Parcelable

    /**
     * The datetime is read through the V3Date qualifier's adapter.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class EBTActivity(
        val amount: @RawValue TaltelinPrice?,
        val remainingBalance: RemainingBalance?,
        val type: String?,
        @V3Date val datetime: ZonedDateTime?,
    ) : Parcelable

    /** One way the customer paid; EBT payments carry their [activities]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentDetails(
        val paymentMethodName: String,
        val paymentDisplayType: String?,
        val lastFourOfCard: String?,
        val cardAuthorizationCode: String?,
        val cardTransactionType: String?,
        val emvRequired: Boolean?,
        val emv: Emv?,
        val activities: List<EBTActivity>?,
        val paymentAmount: Double?,
    ) : Parcelable

    /**
     * Not Parcelable. emvRequired reads false when absent, and returnedAmount is required.
     */
    @JsonClass(generateAdapter = true)
    data class RefundPaymentDetails(
        val paymentMethodName: String,
        val lastFourOfCard: String?,
        val cardAuthorizationCode: String?,
        val cardTransactionType: String?,
        val emvRequired: Boolean = false,
        val emv: Emv?,
        val activities: List<EBTActivity>?,
        val returnedAmount: TaltelinPrice,
    ) {
        /** How the receipt names the payment. */
        val paymentDisplayType: String get() = paymentMethodName
    }

    /**
     * quantity is a Double and pricePaid may be absent; the gtin is required.
     */
    @JsonClass(generateAdapter = true)
    data class RefundItem(val gtin: String, val quantity: Double, val pricePaid: TaltelinPrice?)

    /**
     * The request time, the items and the payments are all required.
     */
    @JsonClass(generateAdapter = true)
    data class RefundData(
        @V3Date val requestDateTime: ZonedDateTime,
        val itemsRefunded: List<RefundItem>,
        val paymentDetails: List<RefundPaymentDetails>,
    )

    /**
     * Every field is nullable, so an empty JSON object parses.
     */
    @JsonClass(generateAdapter = true)
    data class Refunds(
        @V3Date val date: ZonedDateTime?,
        val items: List<Items>?,
        val refundTax: Double?,
        val refundTotal: Double?,
        val status: String?,
    ) {
        /**
         * The item's quantity and description, both optional.
         */
        @JsonClass(generateAdapter = true)
        data class Items(val qty: Int?, val description: String?)
    }

    /**
     * Only the policy is required.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SubstitutionInfo(
        val isAllowed: Boolean?,
        val substitutionPolicy: SubstitutionPolicy,
        val substitutionItems: List<String>?,
    ) : Parcelable

    /**
     * received, notReceived and substitutes are required; ordered, refundable and refunded may be
     * absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class QuantityInfo(
        val ordered: Double?,
        val received: Double,
        val notReceived: Double,
        val substitutes: Double,
        val refundable: Double?,
        val refunded: Double?,
    ) : Parcelable

    /**
     * Every field is optional.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DisplayInfo(
        val description: String?,
        val imageUrl: String?,
        val unitOfMeasure: String?,
        val customerFacingSize: String?,
    ) : Parcelable

    /** How an item was bought: how many, at what price, with what substitution choice. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PurchasedData(
        val upc: String,
        val id: String?,
        val itemType: String?,
        val quantityInfo: QuantityInfo,
        val displayInfo: DisplayInfo,
        val pricingInfo: PricingInfo,
        val substitutionInfo: SubstitutionInfo?,
    ) : Parcelable

    /**
     * Just the upc.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CatalogData(val upc: String) : Parcelable

    /**
     * Both halves are required, and each carries its own upc.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Item(val purchasedData: PurchasedData, val catalogData: CatalogData) : Parcelable
}
