package com.taltelin.mobile.checkout.provider.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class representing the apply promocode request data.
 * @property orderId: the order to update.
 * @property banner: the retailer or banner.
 * @property promoCode: the [PromoCode] to add or remove.
 */
data class ApplyPromoRequest(
    @Expose
    @SerializedName("orderId")
    val orderId: String,
    @Expose
    @SerializedName("banner")
    val banner: String,
    @Expose
    @SerializedName("promoCode")
    val promoCode: PromoCode
)
