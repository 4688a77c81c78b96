/*
 * Wraps a single address in a request object that holds nothing else.
 */
package com.taltelin.mobile.store.model

import com.taltelin.mobile.alayer.address.AddressContract

data class AddressValidationRequest(
    val address: AddressContract
)
