package com.taltelin.mobile.store.model

import com.taltelin.mobile.alayer.address.AddressContract

/**
 * The store the customer chose as theirs.
 */
data class PreferredStore(
    val divisionNumber: String,
    val storeNumber: String,
    val vanityName: String? = null,
    val address: AddressContract = AddressContract(),
    val isPickupEnabled: Boolean = false
) {
    /**
     * Division and store number written together, as the services name a store.
     */
    val kStoreId: String get() = divisionNumber + storeNumber
}
