/*
 * Defines the scheduling time groups, each with a changeable position and an analytics header
 * label.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

enum class TimeGroupType(var position: Int, val analyticsHeader: String) {
    NEXT_AVAILABLE(0, "next available"),
    MORNING(1, "morning"),
    AFTERNOON(2, "afternoon"),
    EVENING(3, "evening")
}
