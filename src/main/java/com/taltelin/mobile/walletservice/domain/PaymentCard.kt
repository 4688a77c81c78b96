/*
 * Card record that Gson reads from JSON and that Android passes between components as a
 * Parcelable.
 */
package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCard(
    @Expose
    @SerializedName("cardId")
    val id: String,
    @Expose
    val maskedCardNumber: String,
    @Expose
    val cardExpirationMonth: Int,
    @Expose
    val cardExpirationYear: Int,
    @Expose
    val status: String,
    @Expose
    val billingZipCode: String,
    @Expose
    val isExpired: Boolean,
    @Expose
    @SerializedName("default")
    val isDefault: Boolean,
    @Expose
    val extendedDetails: ExtendedDetails,
    @Expose
    val billingAddress: BillingAddress? = null,
    @Expose
    val isNotAllowedForFuelPay: Boolean = false
) : Parcelable
