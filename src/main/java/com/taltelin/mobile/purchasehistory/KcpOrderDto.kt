/*
 * Holds one purchase-history order as plain immutable values, with nested types for its store,
 * line items, marketplace offer and fulfillment state. The only mutable field is the order's
 * storeDetails, so it alone can be replaced after construction. Of the nested types, only
 * Marketplace can be written into an Android Parcel.
 */
package com.taltelin.mobile.purchasehistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.purchasehistory.model.ContactInfo
import com.taltelin.mobile.purchasehistory.model.DeliverySubStatus
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.Shipment
import com.taltelin.mobile.purchasehistory.model.ShippingInfo
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.store.model.Address

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode, copy or
 * toString, and two instances compare equal only when they are the same object. Nullable fields
 * may be absent, while non-null ones must be supplied at construction.
 */
class KcpOrderDto(
    val orderNo: String,
    val status: OrderStatus,
    val creationDate: String,
    val purchaseType: PurchaseType,
    val grandTotal: Double,
    val itemsCount: Int,
    val lineSubTotal: Double,
    val serviceCharge: Double,
    val discountedServiceCharge: Double,
    val discount: Double,
    val items: ArrayList<Item>?,
    val storeId: String?,
    val pickupDate: String?,
    val pickupBeginTime: String?,
    val pickupEndTime: String?,
    val zuluBeginDateTime: String?,
    val zuluEndDateTime: String?,
    val modifiableUntil: String?,
    var storeDetails: StoreDetails?,
    val deliveryAddress: Address?,
    val contactInfo: ContactInfo?,
    val version: String,
    val kcpOrderId: String,
    val taxTotal: Double,
    val isInstacartOrder: Boolean,
    val hasPendingRefund: Boolean,
    val productAmountToBeRefunded: Double,
    val taxAmountToBeRefunded: Double,
    val modifiable: Boolean,
    val isCheckoutV2: Boolean,
    val hasEbtPaymentMethod: Boolean?,
    val cancelable: Boolean?,
    val substitutionAllowedForAllItems: Boolean?,
    val divisionNumber: String?,
    val storeNumber: String?,
    val banner: String?,
    val shippingInfo: ShippingInfo?,
    val shipmentsList: List<Shipment>?,
    val cancelledItems: List<Item>?,
    val subStatus: DeliverySubStatus?,
    val storeFeatures: StoreFeatures,
    val modifiableUntilStoreDate: String?,
    val modifiableUntilStoreTime: String?
) {

    /**
     * Every field is a nullable String, including latitude and longitude, so callers must handle
     * null and parse coordinates themselves.
     */
    data class StoreDetails(
        val vanityName: String?,
        val address1: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val latitude: String?,
        val longitude: String?
    )

    /**
     * quantity is a Double while quantityRefunded and quantityRefundable are Ints, so comparing
     * them needs a conversion.
     */
    data class Item(
        val id: String,
        val lineItemReference: String,
        val quantity: Double,
        val description: String,
        val unitPrice: Double,
        val specialInstructions: String,
        val substitutionPolicy: SubstitutionPolicy,
        val substitutionItems: List<String>?,
        val marketplace: Marketplace?,
        val imageLocation: String,
        val substitutionAllowed: Boolean,
        val isRefundable: Boolean,
        val quantityRefunded: Int,
        val quantityRefundable: Int
    )

    @Parcelize
    data class Marketplace(
        val offerId: String,
        val shippingFee: Double,
        val shippingMethod: String,
        val sellerId: String,
        val sellerName: String
    ) : Parcelable

    /**
     * Links a quantity to one Status, with an optional note and logistic order number.
     */
    data class FulfillmentStatus(
        val quantity: Int,
        val status: Status,
        val note: String?,
        val logisticOrderNumber: String?
    )

    /**
     * Ordinals follow declaration order, so reordering these constants changes ordinal and
     * compareTo results.
     */
    enum class Status {
        PENDING,
        PROCESSING,
        SHIPPED,
        DELIVERED,
        INVOICED,
        CANCELLED,
        PICKED
    }
}
