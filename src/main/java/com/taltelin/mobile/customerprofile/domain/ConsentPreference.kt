/*
 * Lists consent kinds, each paired with a preferenceName string that is used for reverse lookup.
 */
package com.taltelin.mobile.customerprofile.domain

enum class ConsentPreference(val preferenceName: String) {
    TOA("Targeted Ad Consent"),
    PROFILING("Profiling Consent"),
    SALE_OF_DATA("Sale of Data Consent"),
    OPT_UP("Sensitive Data Consent - Opt Up"),
    GEOLOCATION_OMW("Geolocation Consent - On My Way"),
    GEOLOCATION_MODALITY_SELECTOR("Geolocation Consent - Modality Selector"),
    GEOLOCATION_STORE_LOCATOR("Geolocation Consent - Find a Store"),
    GEOLOCATION_TALTELIN_PAY("Geolocation Consent - Taltelin Pay"),
    GEOLOCATION_IN_STORE("Geolocation Consent - InStore");

    companion object {
        /**
         * Scans values() in order with an exact, case-sensitive match: "Profiling Consent" gives
         * PROFILING, while "profiling consent" or an unknown name gives null.
         */
        fun getByPreferenceName(preferenceName: String): ConsentPreference? =
            values().find { it.preferenceName == preferenceName }
    }
}
