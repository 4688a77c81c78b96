package com.taltelin.mobile.checkout.provider.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively and ignores Kotlin nullability. If orderId, adjustments or
 * sellerShipping are missing from the JSON, those fields can hold null despite their types.
 * Missing totals read as 0.0. Several properties differ from their JSON keys, such as
 * shipmentDetails from "sellerShipping".
 */
data class CreateOrderResponse(

    /**
     * @return Get the value of Order Id
     */
    @Expose
    @SerializedName("orderId")
    val orderId: String,
    /**
     * @return Get the value of Adjustments List
     */
    @Expose
    @SerializedName("adjustments")
    val adjustmentsList: List<OrderAdjustment>,

    /**
     * @return Get the value of Already Authorized
     */
    @Expose
    @SerializedName("alreadyAuthorized")
    val alreadyAuthorized: Boolean?,

    /**
     * @return Get the value of Payment URL
     */
    @Expose
    @SerializedName("paymentUrl")
    val paymentUrl: String?,

    /**
     * @return Get the value of Order Sub Total
     */
    @Expose
    @SerializedName("orderSubTotal")
    val orderSubTotal: Double,

    /**
     * @return Get the value of Order Total
     */
    @Expose
    @SerializedName("orderTotal")
    val orderTotal: Double,

    /**
     * @return Get the value of Item Warnings
     */
    @Expose
    @SerializedName("itemWarnings")
    val itemWarnings: ItemWarnings?,

    /**
     * @return Get the value of Ebt Sub Total
     */
    @Expose
    @SerializedName("ebtSubTotal")
    val ebtSubtotal: Double? = null,

    /**
     * @return Get the value of Non-Ebt Sub Total
     */
    @Expose
    @SerializedName("nonEbtSubTotal")
    val nonEbtSubtotal: Double? = null,

    /**
     * @return Get the list of Shipping Detail Objects
     */
    @Expose
    @SerializedName("sellerShipping")
    val shipmentDetails: List<ShipmentDetail>,

    @Expose
    @SerializedName("priceChanges")
    val priceChanges: ArrayList<PriceChange>? = null

)
