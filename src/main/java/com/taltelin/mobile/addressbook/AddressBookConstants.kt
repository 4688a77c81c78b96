/*
 * Collects the string keys and a fragment tag used by the address book as compile-time constants,
 * so every use shares one spelling of each.
 */
package com.taltelin.mobile.addressbook

object AddressBookConstants {
    const val SELECTED_ADDRESS_KEY = "selected_address"

    const val SELECTED_ADDRESS_MODALITY_KEY = "selected_address_modality"

    const val SELECTED_MODALITY_KEY = "selected_modality"

    const val ALLOW_SELECTION_WITHOUT_DELIVERY_KEY = "allowSelectionWithoutDelivery"

    const val DELIVERY_UNAVAILABLE_ADDRESS_SELECTED_KEY = "delivery_unavailable_address_selected"

    /**
     * Also serves as the key of the HasSeenAddressBookWelcomeScreen configuration.
     */
    const val ADDRESS_BOOK_ONBOARDING_SEEN = "address_book_onboarding_seen"

    const val ENTRY_FRAGMENT_ADDRESS = "address"

    const val ENTRY_FRAGMENT_ACTION = "action"

    const val ENTRY_FRAGMENT_TAG = "AddressEntryFragment"

    const val ACTION_KEY = "action"

    const val MODALITY_KEY = "withModality"
}
