package com.taltelin.mobile.store.alayer

import com.taltelin.mobile.store.model.AddressValid

/** Address validation data contract class. */
data class AddressValidationData(val addressValidations: AddressValid)
