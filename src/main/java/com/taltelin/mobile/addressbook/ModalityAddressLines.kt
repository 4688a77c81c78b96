package com.taltelin.mobile.addressbook

import com.taltelin.mobile.modality.domain.Address

/**
 * The modality address as the lines a label shows: the street (with its unit), then the city,
 * state and postal code.
 */
val Address.addressLines: List<String>
    get() = listOf(fullAddressLine, listOfNotNull(cityTown, stateProvince, postalCode).joinToString(" "))
        .filter { it.isNotBlank() }
