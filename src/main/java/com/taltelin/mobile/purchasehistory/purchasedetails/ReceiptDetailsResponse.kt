/*
 * Models a receipt-details JSON reply as nested Moshi classes, read from Body down through Data to
 * a list of ReceiptDetailsDTO entries, each with an optional RatingAndSurvey. The generated
 * adapters throw if any non-null field is missing or null, while nullable fields just become null.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

object ReceiptDetailsResponse {

    @JsonClass(generateAdapter = true)
    data class Body(val data: Data)

    @JsonClass(generateAdapter = true)
    data class Data(val purchaseHistoryDetails: List<ReceiptDetailsDTO>)

    /**
     * Both ZonedDateTime fields, here and in RatingAndSurvey, are parsed by the adapter bound to
     * the V3Date qualifier, which the Moshi instance must have registered or adapter creation
     * fails.
     */
    @JsonClass(generateAdapter = true)
    data class ReceiptDetailsDTO(
        val terminalNumber: String?,
        val loyaltyCard: String,
        val orderStatus: String,
        val numberOfItems: Double,
        val purchaseType: String,
        val fulfillmentMethod: String?,
        @V3Date val receiptCreateDateTime: ZonedDateTime,
        val storeInfo: PurchaseHistoryAtlas.StoreInfo?,
        val deliveryAddress: AddressContract?,
        val purchaseId: PurchaseHistoryAtlas.PurchaseId,
        val paymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>,
        val costSummary: PurchaseHistoryAtlas.CostSummary,
        val items: List<PurchaseHistoryAtlas.Item>,
        val ratingAndSurvey: RatingAndSurvey?,
        val isRefundable: Boolean,
        val refunds: List<PurchaseHistoryAtlas.RefundData>?,
        val bannerKey: String?
    )

    @JsonClass(generateAdapter = true)
    data class RatingAndSurvey(
        @V3Date val ratingUntilTime: ZonedDateTime,
        val ratingUrl: String?,
        val surveyUrl: String?,
        val canTip: Boolean,
    )
}
