/*
 * Adds a check that treats only HOME-typed address entities as mailing addresses.
 */
package com.taltelin.mobile.addressbook

import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.store.model.Address

fun AddressEntity.isMailingAddress() = this.resolvedAddressType == Address.Type.HOME
