/*
 * Moshi data classes for the KCP purchase details JSON, with adapters generated at compile time.
 * Decoding starts at Body, goes into Data, and yields a list of Dto records. Each Dto nests
 * ReservationDetails, an ALayerOrderStatus and types from PurchaseHistoryAtlas. Date fields marked
 * V3Date are converted to ZonedDateTime by whichever adapter is registered for that qualifier.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Lightweight DTOs mirrored from an ALayer KCP purchase details response.
 *
 * See [com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas]
 */
object KcpDetailsResponseALayer {

    /**
     * Root of the response, so parsing reads body, then data, then purchaseHistoryDetails.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        val data: Data
    )

    @JsonClass(generateAdapter = true)
    data class Data(
        var purchaseHistoryDetails: List<Dto>
    )

    /**
     * Non-null properties without defaults are required. The generated adapter throws
     * JsonDataException if any of them, such as loyaltyCard, is absent or null, which fails the
     * whole Body. Nullable properties may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class Dto(
        @V3Date
        var orderCreateDateTime: ZonedDateTime?,
        var loyaltyCard: String,
        var isModifiable: Boolean,
        var isCancelable: Boolean,
        var isCheckoutV2: Boolean,
        var isPaymentV2: Boolean,
        var orderStatus: ALayerOrderStatus,
        var purchaseId: PurchaseHistoryAtlas.PurchaseId?,
        var reservationDetails: ReservationDetails,
        var deliveryAddress: AddressContract?,
        var purchaseType: String,
        var bannerKey: String,
        var storeFeatures: StoreFeatures?,
        var specialInstructions: String?,
        var numberOfItems: Int,
        var items: List<PurchaseHistoryAtlas.Item>,
        var costSummary: PurchaseHistoryAtlas.CostSummary,
        var fulfillmentMethod: String?,
        var paymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>?,
        var storeInfo: PurchaseHistoryAtlas.StoreInfo?,
        @V3Date
        var substitutionsResponseTimeout: ZonedDateTime?,
        var substitutionsReview: Boolean?
    )

    /**
     * All three times are nullable, so a reservation without a window still decodes.
     */
    @JsonClass(generateAdapter = true)
    data class ReservationDetails(
        @V3Date
        var reservationStart: ZonedDateTime?,
        @V3Date
        var reservationEnd: ZonedDateTime?,
        @V3Date
        var modifiableUntil: ZonedDateTime?
    )

    /**
     * JSON values must match these names exactly. Moshi's default enum adapter rejects any other
     * string, such as "SHIPPED", and the parse fails.
     */
    enum class ALayerOrderStatus {
        CANCELLED, COMPLETED, PENDING
    }

    @JsonClass(generateAdapter = true)
    data class Packages(
        var shipmentDate: ShipmentDate?,
        var trackingNumber: String?,
        var trackingUrl: String?,
        var shippingCarrier: String?,
        var status: String?,
        var contents: List<Contents>?
    )

    /**
     * Value and timezone stay raw strings with no V3Date conversion.
     */
    @JsonClass(generateAdapter = true)
    data class ShipmentDate(
        var value: String?,
        var timezone: String?
    )

    @JsonClass(generateAdapter = true)
    data class Contents(
        var itemIdentifier: String?,
        var quantity: Int?
    )

    /**
     * A missing name or price decodes as null, not as an error.
     */
    @JsonClass(generateAdapter = true)
    data class OtherFees(
        var name: String?,
        var pricePaid: Double?
    )

    @JsonClass(generateAdapter = true)
    data class Status(
        var status: String?,
        var decisionDateTime: DecisionDateTime?,
        var productRefund: String?,
        var taxRefund: String?,
        var totalRefund: String?
    )

    /**
     * Kept as raw strings like ShipmentDate, so no date parsing happens here.
     */
    @JsonClass(generateAdapter = true)
    data class DecisionDateTime(
        var value: String?,
        var timezone: String?
    )
}
