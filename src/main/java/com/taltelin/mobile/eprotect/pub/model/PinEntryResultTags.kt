/*
 * Groups two constant strings named as tags for PIN entry results.
 */
package com.taltelin.mobile.eprotect.pub.model

object PinEntryResultTags {
    const val PIN_ENTRY_RESULT = "EProtectResult"
    const val PIN_ENTRY_RESULT_DATA = "EPROTECT_RESULT_DATA"
}
