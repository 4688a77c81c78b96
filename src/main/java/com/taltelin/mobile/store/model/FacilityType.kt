package com.taltelin.mobile.store.model

/**
 * The kind of facility a store is, from the store type code that the store services send.
 */
enum class FacilityType {
    A,
    C,
    D,
    PU,
    WG,
    FRED_MEYER_STORE,
    HT_BUSINESS_STORE,
    HT_EXPRESS_STORE,
    HT_RESIDENTIAL_STORE,
    UNKNOWN;

    /** The store type code, as configurations list it ("Unknown" for [UNKNOWN]). */
    val value: String get() = if (this == UNKNOWN) "Unknown" else name

    companion object {
        /**
         * The type whose name is [storeType], ignoring case; [UNKNOWN] for null or any other code.
         */
        @JvmStatic
        fun valueOfOrUnknown(storeType: String?): FacilityType =
            values().firstOrNull { it.name.equals(storeType, ignoreCase = true) } ?: UNKNOWN
    }
}
