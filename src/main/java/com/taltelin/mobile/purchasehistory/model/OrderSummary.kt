package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/** One purchase as the purchase history lists it: an online order ([Kcp]) or a receipt. */
sealed class OrderSummary : Parcelable {
    abstract val orderNumber: String?
    abstract val status: OrderStatus
    abstract val purchaseType: PurchaseType
    abstract val total: Double
    abstract val handoffStoreId: String?
    abstract val storeVanityName: String?
    abstract val creationZonedDateTime: ZonedDateTime?
    abstract val lineItems: List<Item>

    val orderNo: String? get() = orderNumber
    val storeId: String? get() = handoffStoreId

    /** The time the lists sort by: an order's reserved window start, else when it was made. */
    open val sortDate: ZonedDateTime? get() = creationZonedDateTime

    @Parcelize
    data class Kcp(
        override val orderNumber: String,
        override val status: OrderStatus,
        override val purchaseType: PurchaseType,
        override val total: Double,
        override val handoffStoreId: String?,
        val isCheckoutV2: Boolean = false,
        val storeFeatures: StoreFeatures,
        override val storeVanityName: String?,
        val latLong: StoreLatLong? = null,
        val startTime: ZonedDateTime? = null,
        val endTime: ZonedDateTime? = null,
        override val creationZonedDateTime: ZonedDateTime?,
        override val lineItems: List<Item> = emptyList(),
    ) : OrderSummary() {
        override val sortDate: ZonedDateTime? get() = startTime ?: creationZonedDateTime

        /** The handoff store's division and store number, from its location id ("" when unknown). */
        val divisionNumber: String get() = handoffStoreId?.take(3).orEmpty()
        val storeNumber: String get() = handoffStoreId?.drop(3).orEmpty()
    }

    @Parcelize
    data class Receipt(
        override val status: OrderStatus,
        override val purchaseType: PurchaseType,
        override val total: Double,
        override val handoffStoreId: String?,
        override val storeVanityName: String? = null,
        override val creationZonedDateTime: ZonedDateTime?,
        override val orderNumber: String?,
        override val lineItems: List<Item> = emptyList(),
        val receiptId: ReceiptID,
    ) : OrderSummary() {
        val receiptID: ReceiptID get() = receiptId
    }

    /** An item of the purchase, shown as its image. */
    @Parcelize
    data class Item(val upc: String, val imageUrl: String) : Parcelable
}
