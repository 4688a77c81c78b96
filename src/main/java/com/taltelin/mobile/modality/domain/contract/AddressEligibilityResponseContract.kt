/*
 * Top-level eligibility response whose single data field holds the validation result.
 */
package com.taltelin.mobile.modality.domain.contract

data class AddressEligibilityResponseContract(
    val data: AddressEligibilityData
)
