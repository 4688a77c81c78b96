/*
 * Chooses the opening screen: VIEW and SELECT open the address list, and ADD opens address entry.
 */
package com.taltelin.mobile.addressbook

enum class AddressEntryAction {
    VIEW,
    SELECT,
    ADD
}
