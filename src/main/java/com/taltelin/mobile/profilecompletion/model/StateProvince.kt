package com.taltelin.mobile.profilecompletion.model

/*
 * Simple data structure designed to map state/province names to their 2-letter codes and country.
 *
 */
data class StateProvince(var name: String, var abbreviation: String, var countryCode: String) {

    /**
     * Returns only the full name; the abbreviation and country code are left out.
     */
    fun displayName(): String {
        return name
    }
}
