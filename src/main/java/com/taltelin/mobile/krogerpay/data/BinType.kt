/*
 * Card details for a card BIN, filled from JSON by Gson. Every value is a String, even the lengths
 * in card-bin-length and card-pan-length, so callers must parse them. Gson can build this class
 * without its constructor, so a missing key leaves a property null despite its non-null type.
 */
package com.taltelin.mobile.krogerpay.data

import com.google.gson.annotations.SerializedName

data class BinType(
    @SerializedName("card-bin")
    val cardBin: String,
    @SerializedName("card-bin-length")
    val cardBinLength: String,
    @SerializedName("card-brand")
    val cardBrand: String,
    @SerializedName("card-commercial-business")
    val cardCommercialBusiness: String,
    @SerializedName("card-credit")
    val cardCredit: String,
    @SerializedName("card-debit")
    val cardDebit: String,
    @SerializedName("card-description")
    val cardDescription: String,
    @SerializedName("card-ebt")
    val cardEbt: String,
    @SerializedName("card-fleet")
    val cardFleet: String,
    @SerializedName("card-fsa")
    val cardFsa: String,
    @SerializedName("card-hsa")
    val cardHsa: String,
    @SerializedName("card-international")
    val cardInternational: String,
    @SerializedName("card-taltelin-type")
    val cardTaltelinType: String,
    @SerializedName("card-pan-length")
    val cardPanLength: String,
    @SerializedName("card-prepaid")
    val cardPrepaid: String,
    @SerializedName("card-product-id")
    val cardProductId: String,
    @SerializedName("card-wic")
    val cardWic: String
)
