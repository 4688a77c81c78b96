package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import kotlinx.parcelize.Parcelize

/**
 * StoreLocation is a checkout service domain model data object. The purpose is
 * effectively to bind a quartet (address, facility id, store id, and
 * vanity name) of relevant information representing a location.
 *
 * @property address The listed (physical) address of the store.
 * @property facilityId The facility ID.
 * @property storeId The store ID, used to lookup an exact physical location.
 * @property vanityName The short, user friendly, name of the store.
 */
@Parcelize
data class StoreLocation(
    val address: AddressContract?,
    val facilityId: String?,
    val storeId: String?,
    val vanityName: String?
) : Parcelable
