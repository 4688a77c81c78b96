/*
 * Pairs an address with its suggested correction and flags corrections raised during address
 * selection.
 */
package com.taltelin.mobile.addressbook

import com.taltelin.mobile.store.model.Address

data class AddressCorrectionState(
    val originalAddress: Address,
    val correctedAddress: Address,
    val fromAddressSelection: Boolean = false
)
