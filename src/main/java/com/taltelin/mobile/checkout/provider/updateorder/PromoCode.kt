package com.taltelin.mobile.checkout.provider.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The object representing the promocode.
 * @property code: The unique marketing code or identifier for the offer.
 * @property action: The action that needs to be performed for the given promocode.
 */
data class PromoCode(
    @Expose
    @SerializedName("code")
    val code: String,
    @Expose
    @SerializedName("action")
    val action: Action
)
