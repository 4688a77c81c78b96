package com.taltelin.mobile.accounts.domain.request

import com.google.gson.annotations.Expose
import com.taltelin.mobile.store.model.GpsCoordinates

/**
 * Address API contract
 */
public data class AddressApiContract(
    @field:Expose val addressId: String?,
    @field:Expose val addressLine1: String,
    @field:Expose private val addressLine2: String,
    @field:Expose val addressType: String,
    @field:Expose private val city: String,
    @field:Expose val countryCode: String?,
    @field:Expose val label: String?,
    @field:Expose val notes: String?,
    @field:Expose val location: GpsCoordinates?,
    @field:Expose val stateCode: String,
    @field:Expose private val zip: String
)
