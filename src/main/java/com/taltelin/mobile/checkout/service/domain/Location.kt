/*
 * Parcelable checkout place made of an address, a facility id and a store id, each of which may be
 * null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(val address: AddressContract?, val facilityId: String?, val storeId: String?) : Parcelable
