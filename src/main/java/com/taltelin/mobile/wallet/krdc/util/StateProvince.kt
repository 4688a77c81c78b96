/*
 * Holds one region's display name and its abbreviation; displayName returns the name unchanged.
 */
package com.taltelin.mobile.wallet.krdc.util

data class StateProvince(var name: String, var abbreviation: String) {
    fun displayName(): String {
        return name
    }
}
