/*
 * Holds an address, its location, and two Boolean flags named corrected and validated.
 */
package com.taltelin.mobile.store.model

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location

data class AddressValid(
    val address: AddressContract,
    val location: Location,
    val corrected: Boolean,
    val validated: Boolean
)
