/*
 * Holds one state or province; displayName prefixes a non-empty country code.
 */
package com.taltelin.mobile.addressbook

data class StateProvince(var name: String, var abbreviation: String, var countryCode: String) {
    fun displayName(): String {
        return if (countryCode.length > 0) "$countryCode - $name" else name
    }
}
