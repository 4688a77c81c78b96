package com.taltelin.mobile.addressbook

import com.taltelin.mobile.store.model.Address

/**
 * Sealed classes for the address book views(Navigation screens)
 */
sealed class AddressBookView {
    object WelcomeView : AddressBookView()

    object AddressListView : AddressBookView()

    object AddAddressView : AddressBookView()

    /**
     * The address to edit travels with the screen, so it needs no separate lookup.
     */
    data class EditAddressView(val address: Address) : AddressBookView()
}
