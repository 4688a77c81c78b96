package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose
import com.taltelin.mobile.alayer.address.AddressContract

/**
 * The address that quotes are asked for: a full delivery or ship address, or only a postal code
 * when pickup stores are searched by ZIP.
 */
data class QuoteAddressContract(
    @Expose val addressLines: List<String>? = null,
    @Expose val cityTown: String? = null,
    @Expose val postalCode: String? = null,
    @Expose val stateProvince: String? = null,
    @Expose val countryCode: String? = null
) {
    constructor(address: AddressContract?) : this(
        address?.addressLines,
        address?.cityTown,
        address?.postalCode,
        address?.stateProvince,
        address?.countryCode
    )
}
