/*
 * Groups cards with a default entry, an id and a version key.
 */
package com.taltelin.mobile.krogerpay.data

data class WalletAccounts(
    val cards: List<Card>,
    val default: Default,
    val id: String,
    val versionKey: String
)
