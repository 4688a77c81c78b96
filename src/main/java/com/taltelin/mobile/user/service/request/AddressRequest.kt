package com.taltelin.mobile.user.service.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.store.model.GpsCoordinates
import kotlinx.parcelize.Parcelize

/**
 * Address Request
 */
@Parcelize
data class AddressRequest(
    @Expose val addressLine1: String,
    @Expose private val addressLine2: String?,
    @Expose private val dateAddressUpdated: String?,
    @Expose private val firstName: String?,
    @Expose private val lastName: String?,
    @Expose private val city: String,
    @Expose val countryCode: String?,
    @Expose val county: String?,
    @Expose val label: String?,
    @Expose val notes: String?,
    @Expose val location: GpsCoordinates?,
    @Expose val phoneNumber: String?,
    @Expose val preferredAddress: Boolean? = true,
    @Expose val stateCode: String,
    @Expose private val zip: String
) : Parcelable
