/*
 * Lists the accepted identity document kinds, each carrying a descriptive label string as value.
 */
package com.taltelin.mobile.wallet.krdc.ui

public enum class IdType(public val value: String) {
    DRIVERS_LICENSE("State issued driver's license"),
    STATE_ID("State issued ID card"),
    PASSPORT("Passport"),
    MILITARY("Military ID");
}
