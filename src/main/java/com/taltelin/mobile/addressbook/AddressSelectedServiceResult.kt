package com.taltelin.mobile.addressbook

import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address

/**
 * The defaults describe an address that is still valid, with no modality change and no correction.
 * Callers only set the fields that apply.
 */
data class AddressSelectedServiceResult(
    /**
     * Address the user wants to be selected
     */
    val address: Address,
    /**
     * New modality to update to, if either user selects in this timeframe or a new selection is made due to the address not being supported in previous modality.
     */
    val modality: Modality? = null,
    /**
     * True if the address is not valid anymore, false. if address is still valid.
     */
    val addressInvalid: Boolean = false,
    /**
     * Corrected address returned from the service.
     */
    val correctedAddress: Address? = null,
)
