package com.taltelin.mobile.validation

/** A postal code as the user typed it. */
class ZipCodeString(val zipcode: String) {

    /** Whether it is a postal code of [countryCode]: Canada's "A1A 1A1", else a US ZIP or ZIP+4. */
    fun isValidZip(countryCode: String?): Boolean =
        (if (countryCode.equals(CANADA, ignoreCase = true)) CANADIAN_POSTAL_CODE else US_ZIP_CODE).matches(zipcode.trim())

    private companion object {
        const val CANADA = "CA"
        val US_ZIP_CODE = Regex("\\d{5}(-\\d{4})?")
        val CANADIAN_POSTAL_CODE = Regex("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d")
    }
}
