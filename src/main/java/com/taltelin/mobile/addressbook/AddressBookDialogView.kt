/*
 * Models which bottom sheet dialog the address book shows; only the edit variant carries data, the
 * Address being edited.
 */
package com.taltelin.mobile.addressbook

import com.taltelin.mobile.store.model.Address

sealed class AddressBookDialogView {
    /**
     * Address list and Add/Edit Address dialogs
     */
    object AddressListDialogView : AddressBookDialogView()

    object AddAddressDialogView : AddressBookDialogView()

    data class EditAddressDialogView(
        val address: Address
    ) : AddressBookDialogView()
}
