package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The vault's details of a card: its type, the name on it, brand, description and issuer. */
@Parcelize
data class ExtendedDetails(
    val type: PaymentCardType,
    val name: String,
    val brand: String,
    val description: String,
    val issuer: String,
) : Parcelable
