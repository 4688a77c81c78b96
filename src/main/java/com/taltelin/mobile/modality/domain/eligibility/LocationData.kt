/*
 * Pairs an address contract with its Location, and serves as the address field of
 * AddressValidForModality.
 */
package com.taltelin.mobile.modality.domain.eligibility

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location

data class LocationData(val address: AddressContract, val location: Location)
