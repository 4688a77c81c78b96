/*
 * Eligibility request with a nested address and the modality type as a plain string, unlike the
 * ModalityType used in responses.
 */
package com.taltelin.mobile.modality.domain.eligibility

data class AddressEligibilityRequest(
    val address: AddressNested,
    val modalityType: String
)
