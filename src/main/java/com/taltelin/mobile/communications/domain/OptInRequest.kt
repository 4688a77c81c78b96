package com.taltelin.mobile.communications.domain

/**
 * Asks for text messages about orders to a mobile number ([mbn]); [trigger] names what the texts
 * are about (a [TriggerType] value).
 */
data class OptInRequest(
    val mbn: String,
    val termsAndConditions: Boolean,
    val trigger: String
)

/**
 * Asks whether [phoneNumber] gets the texts that [triggerType] names.
 */
data class OptInStatusRequest(
    val phoneNumber: String,
    val triggerType: String
)

/**
 * Whether the customer gets the texts asked about.
 */
data class OptInStatusResponse(val customerOptedIn: Boolean)

/**
 * What a text-message opt-in is for.
 */
enum class TriggerType(val value: String) {
    CLICKLIST("CLICKLIST")
}
