/*
 * Holds one AddressBookView as the address book's screen state.
 */
package com.taltelin.mobile.addressbook

data class AddressBookState(
    val screen: AddressBookView,
)
