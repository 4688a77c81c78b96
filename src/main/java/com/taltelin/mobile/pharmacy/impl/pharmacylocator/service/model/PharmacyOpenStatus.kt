package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

/**
 * Enum to represent a open status.
 *
 * @property status The api reported string value of the open status.
 */
enum class PharmacyOpenStatus(val status: String) {
    /**
     * Represents a pharmacy that is currently open
     */
    Open(status = "OPEN"),

    /**
     * Represents a pharmacy that is currently closed
     */
    Closed(status = "CLOSED"),

    /**
     * Represents the case where the api value we read is not a known value or
     * is missing the value.
     */
    Unknown(status = "UNKNOWN");

    companion object {
        /**
         * Returns a [PharmacyOpenStatus] object based on the input string of the api data.
         *
         * @param status the string value to evaluate.
         *
         * @return The [PharmacyOpenStatus] that represents the [status] passed in or, if not found,
         * [Unknown]
         */
        fun getStatusAsString(status: String?): PharmacyOpenStatus {
            // The match ignores case, so "open" maps to Open. A null status never equals an
            // entry's status, so it falls through to Unknown.
            return values().firstOrNull { status.equals(other = it.status, ignoreCase = true) }
                    ?: Unknown
        }
    }
}
