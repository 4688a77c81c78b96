/*
 * Holds a postal address as five strings, each defaulting to empty.
 */
package com.taltelin.mobile.wallet.krdc.ui

internal data class Address(
    val streetAddress1: String = "",
    val streetAddress2: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = ""
)
