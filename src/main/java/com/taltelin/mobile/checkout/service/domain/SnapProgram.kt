package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.SnapProgramEnumAdapter

/**
 * Domain Model Enum of the SNAP programs.
 */
@JsonAdapter(SnapProgramEnumAdapter::class)
enum class SnapProgram {
    SNAP,
    AFDC,

    /**
     * Makes parsing json into an enum not crash when a new enum value comes down.
     * Place UNKNOWN at the bottom for code maintainability.
     */
    UNKNOWN;

    companion object {
        /**
         * Safely converts a String into a SnapProgram enum, ignoring case. Values that are
         * not known here map to UNKNOWN instead of failing.
         *
         * @param string the string value to convert into a SnapProgram
         *
         * @return Returns UNKNOWN if the string doesn't match an enum value, the matching SnapProgram value otherwise
         */
        fun fromString(string: String?): SnapProgram {
            // Comparison ignores case, so "snap" returns SNAP; a null string matches no constant.
            SnapProgram.values().forEach { snapProgram ->
                if (snapProgram.toString().equals(string, true)) {
                    return snapProgram
                }
            }

            // Reached for null or unmatched input such as "xyz", so parsing never throws on a new
            // program value.
            return UNKNOWN
        }
    }
}
