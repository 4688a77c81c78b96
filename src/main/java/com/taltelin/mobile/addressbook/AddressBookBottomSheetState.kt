/*
 * Holds the address book's current bottom sheet dialog variant.
 */
package com.taltelin.mobile.addressbook

data class AddressBookBottomSheetState(
    val bottomSheet: AddressBookDialogView
)
