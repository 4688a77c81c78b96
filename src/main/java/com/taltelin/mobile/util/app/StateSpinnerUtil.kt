package com.taltelin.mobile.util.app

import android.content.Context
import com.taltelin.mobile.R

/**
 * Reads a state spinner whose entries are `R.array.state_province_names`: the spinner's position
 * gives the state's abbreviation and country from the two arrays that line up with it.
 */
object StateSpinnerUtil {

    /** The abbreviation at [selectedPosition]: empty for the placeholder, null off the list. */
    fun getSelectedStateOrProvinceAbbreviation(context: Context?, selectedPosition: Int): String? =
        context?.resources?.getStringArray(R.array.state_province_abbreviations)?.getOrNull(selectedPosition)

    /** The country code ("US", "CA") at [selectedPosition]: empty for the placeholder, null off the list. */
    fun getCountryFromIndex(context: Context?, selectedPosition: Int): String? =
        context?.resources?.getStringArray(R.array.state_province_countries)?.getOrNull(selectedPosition)

    /** The position of [abbreviation], or the placeholder's (0) when it is not listed. */
    fun getStateIndexByAbbreviation(context: Context?, abbreviation: String?): Int =
        (context?.resources?.getStringArray(R.array.state_province_abbreviations)?.indexOf(abbreviation.orEmpty()) ?: 0)
            .coerceAtLeast(0)
}
