package com.taltelin.mobile.store.alayer

/** Address validation response contract class. */
data class AddressValidationResponseContract(val data: AddressValidationData)
