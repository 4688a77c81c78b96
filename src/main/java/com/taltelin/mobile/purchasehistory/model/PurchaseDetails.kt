package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.StoreDetails
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Everything known about one purchase (an online order or a receipt): its items, where and when it
 * is handed off, what it cost and how it was paid, and what the customer may still do with it.
 */
class PurchaseDetails(
    val isModifiable: Boolean,
    val isCancelable: Boolean,
    var items: List<OrderItem>,
    val divisionNumber: String,
    val storeNumber: String,
    val bannerKey: String,
    val isSubstitutionAllowedForAllItems: Boolean,
    var productData: Map<String, CartProduct>,
    val shippingInfo: ShippingInfo? = null,
    val shipmentsList: List<Shipment> = emptyList(),
    val productAmountToBeRefunded: Double = 0.0,
    val taxAmountToBeRefunded: Double = 0.0,
    val cancelledItems: List<OrderItem>,
    val storeFeatures: StoreFeatures,
    val costSummary: PurchaseHistoryAtlas.CostSummary,
    val hasEbtPaymentMethod: Boolean = false,
    val subStatus: DeliverySubStatus? = null,
    val storeVanityName: String?,
    val paymentDetails: List<PurchaseHistoryAtlas.PaymentDetails> = emptyList(),
    val loyaltyCard: String? = null,
    val hasRefunds: Boolean,
    val substitutionsResponseTimeout: LocalTime? = null,
    val substitutionsReview: Boolean = false,
    val orderNumber: String,
    val status: OrderStatus,
    val purchaseType: PurchaseType,
    val storeId: String?,
    val storeAddress: Address?,
    val deliveryAddress: Address?,
    val contactInfo: ContactInfo?,
    val numberOfItems: Int,
    val orderCreateDateTime: ZonedDateTime?,
    val reservationStart: ZonedDateTime?,
    val reservationEnd: ZonedDateTime?,
    val modifiableUntil: ZonedDateTime?,
    val kcpOrderId: String,
    val isInstacartOrder: Boolean,
    val hasPendingRefund: Boolean,
    val isCheckoutV2: Boolean,
    val ratingUntilTime: ZonedDateTime? = null,
    val ratingUrl: String? = null,
    val surveyUrl: String? = null,
    val canTip: Boolean = false,
    val receiptId: ReceiptID? = null,
    val isRefundable: Boolean = false,
) {
    /** The store that hands the purchase off, where it could be looked up. */
    var store: StoreDetails? = null

    /** The catalog products of the items, by UPC. */
    var products: Map<String, CartProduct>
        get() = productData
        set(value) { productData = value }

    val orderNo: String get() = orderNumber
    val modifiable: Boolean get() = isModifiable
    val receiptKey: ReceiptID? get() = receiptId
    val refundSubtotalAmount: Double get() = productAmountToBeRefunded
    val refundTaxAmount: Double get() = taxAmountToBeRefunded
    val rateUntilTime: ZonedDateTime? get() = ratingUntilTime
    val allPaymentDetails: List<PurchaseHistoryAtlas.PaymentDetails> get() = paymentDetails
    val isInStore: Boolean get() = purchaseType == PurchaseType.InStore
    val isDelivery: Boolean get() = purchaseType.isDelivery()
    val isPickup: Boolean get() = purchaseType == PurchaseType.Pickup
    val substitutionAllowedForAllItems: Boolean get() = isSubstitutionAllowedForAllItems

    /** The day the purchase was made, as an ISO date. */
    val creationDate: String get() = (orderCreateDateTime?.toLocalDate() ?: orderWindow.date).toString()
    val reservationDate: LocalDate? get() = reservationStart?.toLocalDate()
    val reservationBeginTime: LocalTime? get() = reservationStart?.toLocalTime()
    val reservationEndTime: LocalTime? get() = reservationEnd?.toLocalTime()
    val banner: String get() = bannerKey
    val isShip: Boolean get() = purchaseType.isShip()
    val creationZonedDateTime: ZonedDateTime? get() = orderCreateDateTime
    val reservationWindowStart: ZonedDateTime? get() = reservationStart
    val reservationWindowEnd: ZonedDateTime? get() = reservationEnd

    /** The reserved slot; an order without one is placed on the day it was created. */
    val orderWindow: OrderWindow
        get() = OrderWindow(
            date = (reservationStart ?: orderCreateDateTime)?.toLocalDate() ?: LocalDate.MIN,
            fromTime = reservationStart?.toLocalTime(),
            endTime = reservationEnd?.toLocalTime(),
            dateTimeFrom = reservationStart,
            dateTimeEnd = reservationEnd
        )

    fun isFuel(): Boolean = purchaseType.isFuel()

    /** An address of the purchase on one line, or null without one. */
    fun formatAddress(address: Address?): String? = address?.displayString()

    /** The store's day and time until which the order may still be changed. */
    val modifiableUntilStoreDate: LocalDate? get() = modifiableUntil?.toLocalDate()
    val modifiableUntilStoreTime: LocalTime? get() = modifiableUntil?.toLocalTime()
    val substitutionTimeout: LocalTime? get() = substitutionsResponseTimeout
    val itemsCount: Int get() = numberOfItems
    val canceledItems: List<OrderItem> get() = cancelledItems

    /** Where the order is handed off: the delivery address's street, or the store's name. */
    val locationDisplayText: String?
        get() = if (purchaseType.isDelivery() || isShip) deliveryAddress?.streetAddress else storeVanityName
}
