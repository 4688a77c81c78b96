package com.taltelin.mobile.addressbook

import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.store.model.Address

/**
 * This is the immutable UI stage for all of the address list screen.
 */
data class AddressListState(val addresses: List<AddressEntity> = listOf()) {
    /**
     * Computed once at construction, and false for an empty list. It is not a constructor
     * property, so equals and copy ignore it.
     */
    val hasHomeAddress =
        addresses.any { address -> address.resolvedAddressType == Address.Type.HOME }
}
