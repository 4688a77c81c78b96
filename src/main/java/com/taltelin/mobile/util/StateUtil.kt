package com.taltelin.mobile.util

import com.taltelin.mobile.addressbook.getStateProvinceList

/**
 * The names of the US states and Canadian provinces, by the abbreviation that addresses carry.
 */
object StateUtil {
    /** The full name of the state [abbreviation] names ("OH" gives "Ohio"); an unknown one as given. */
    @JvmStatic
    fun getStateName(abbreviation: String): String =
        getStateProvinceList().firstOrNull { it.abbreviation.equals(abbreviation, ignoreCase = true) }?.name ?: abbreviation
}
