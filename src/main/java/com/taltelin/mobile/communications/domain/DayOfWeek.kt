package com.taltelin.mobile.communications.domain

/**
 * A day of the week, with the key that the customer service hours content uses for it.
 */
enum class DayOfWeek(val ampKey: String) {
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday")
}
