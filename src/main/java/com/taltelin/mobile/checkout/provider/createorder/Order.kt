package com.taltelin.mobile.checkout.provider.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.provider.domain.ShippingOptionWrapper

/**
 * The legacy (v6) draft order: the banner and basket it comes from, how it is fulfilled, who it
 * is for and its items.
 */
data class Order(
    @Expose @SerializedName("bannerKey") val bannerKey: String,
    @Expose @SerializedName("modality") val createOrderModality: CreateOrderModality,
    @Expose @SerializedName("basketId") val basketId: String,
    @Expose @SerializedName("fulfillmentType") val exFulfillmentType: ExFulfillmentType,
    @Expose @SerializedName("shippingOption") val shippingOptionWrapper: ShippingOptionWrapper?,
    @Expose @SerializedName("contactInfo") val contactInfo: CheckoutContactInfo,
    @Expose @SerializedName("items") val checkoutItemList: List<CheckoutItem>,
    @Expose @SerializedName("specialInstructions") val specialInstructions: String?
)
