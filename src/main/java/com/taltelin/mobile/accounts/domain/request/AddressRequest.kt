package com.taltelin.mobile.accounts.domain.request

/**
 * Address Request
 */
public data class AddressRequest(
    private val emailAddress: String,
    val addressId: String?,
    private val address: AddressApiContract?
)
