/*
 * Holds a card holder's name, mailing name, phone and address fields. Every field defaults to an
 * empty string, so a holder can be built from any subset of them.
 */
package com.taltelin.mobile.wallet.krdc.data

data class CardHolder(
    val city: String = "",
    val holderFirstName: String = "",
    val holderMiddleName: String = "",
    val holderLastName: String = "",
    val mailingFirstName: String = "",
    val mailingLastName: String = "",
    val phoneNumber: String = "",
    val state: String = "",
    val streetAddress: String = "",
    val streetAddress2: String = "",
    val zipCode: String = "",
)
