/*
 * Lists the seven days, each paired with a number from 1 to 7 and a short label, and finds a day
 * from its number.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

/**
 * Days of the week with their index (Monday = 1) and short name.
 */
enum class DayOfTheWeek(val index: Int, val typeString: String) {
    Monday(1, "Mon"),
    Tuesday(2, "Tue"),
    Wednesday(3, "Wed"),
    Thursday(4, "Thu"),
    Friday(5, "Fri"),
    Saturday(6, "Sat"),
    Sunday(7, "Sun");

    companion object {
        /**
         * Scans values() in order; any number outside 1..7, such as 0, yields null.
         */
        fun getIndexedDay(index: Int): DayOfTheWeek? {
            values().forEach { dayOfTheWeek ->
                if (dayOfTheWeek.index == index) {
                    return dayOfTheWeek
                }
            }
            return null
        }
    }
}
