/*
 * Parcelable pairing of a store's address with an optional location, used as StoreDetailsV2's
 * locale.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreLocaleContract(
    val address: AddressContract,
    val location: Location?
) : Parcelable
