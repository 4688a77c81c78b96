package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.store.model.Address

/** The address on one line: street, second line, city, then state and postal code. */
fun Address.displayString(): String =
    listOfNotNull(streetAddress, addressLine2, city, listOfNotNull(state, postalCode).joinToString(" ").ifBlank { null })
        .filter { it.isNotBlank() }
        .joinToString(", ")
