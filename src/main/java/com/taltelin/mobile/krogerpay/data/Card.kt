package com.taltelin.mobile.krogerpay.data

/**
 * Expiration month and year are strings, duplicated on nested taltelinPay; the expired flag is
 * stored, not computed here.
 */
data class Card(
    val address: Address,
    val bin: String,
    val binType: BinType,
    val brand: String,
    val description: String,
    val expirationMonth: String,
    val expirationYear: String,
    val expired: Boolean,
    val fraudToken: String,
    val id: String,
    val imageType: String,
    val isNotAllowedForFuelPay: Boolean,
    val taltelinPay: TaltelinPay,
    val lastFourPan: String,
    val paymentGram: String,
    val paymentType: String,
    val vaultCardId: String,
    val versionKey: String
)
