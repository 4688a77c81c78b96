/*
 * Carries the address eligibility result in the response contract's data field.
 */
package com.taltelin.mobile.modality.domain.contract

import com.taltelin.mobile.modality.domain.eligibility.AddressValidForModality

data class AddressEligibilityData(
    val addressValidForModality: AddressValidForModality
)
