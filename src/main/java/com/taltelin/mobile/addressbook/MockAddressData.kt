/*
 * Builds one fixed sample AddressEntity with a Cincinnati street address; only its address type
 * changes, and it is chosen by the flag.
 */
package com.taltelin.mobile.addressbook

import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.store.model.Address

object MockAddressData {
    fun getTestAddressEntity(isMailingAddress: Boolean = false): AddressEntity {
        return AddressEntity(
            street1 = "123 Sample St",
            street2 = "Unit 1",
            city = "Cincinnati",
            state = "OH",
            postalCode = "45202",
            addressType = if (isMailingAddress) {
                Address.Type.HOME.name
            } else {
                Address.Type.DELIVERY.name
            }
        )
    }
}
