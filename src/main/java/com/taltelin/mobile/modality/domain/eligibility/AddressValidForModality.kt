/*
 * Per-modality verdict on an address, giving its location, eligibility, and whether it was
 * validated or corrected.
 */
package com.taltelin.mobile.modality.domain.eligibility

import com.taltelin.mobile.modality.ModalityType

data class AddressValidForModality(
    val address: LocationData,
    val corrected: Boolean,
    val isEligible: Boolean,
    val validated: Boolean,
    val modalityType: ModalityType
)
