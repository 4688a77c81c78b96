package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.Location
import kotlinx.parcelize.Parcelize

/**
 * Where a modality fulfils: a store (its location id) or an address, and its point on the map.
 * [corrected] is set when the services corrected the address that was sent.
 */
@Parcelize
data class Destination(
    val locationId: String? = null,
    val address: Address? = null,
    val location: Location? = null,
    val corrected: Boolean = false
) : Parcelable
