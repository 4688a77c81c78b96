package com.taltelin.mobile.location

import com.google.android.gms.location.LocationRequest
import kotlin.ranges.IntRange

/**
 * Ranges must not overlap, because fromDistance returns the first entry in declaration order whose
 * range holds the distance.
 */
enum class LocationRequestRange(
    /**
     * The distance range for the location request.
     */
    val range: IntRange,

    /**
     * The LocationRequest accuracy constant.
     */
    val accuracy: Int,

    /**
     * The interval in milliseconds for the location update.
     */
    val interval: Long
) {
    INSIDE(IntRange(0, 25), LocationRequest.PRIORITY_HIGH_ACCURACY, 15_000),
    VERY_CLOSE(IntRange(26, 100), LocationRequest.PRIORITY_HIGH_ACCURACY, 10_000),
    CLOSE(IntRange(101, 750), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 10_000),
    MEDIUM(IntRange(751, 1250), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 30_000),
    MEDIUM_FAR(IntRange(1251, 5000), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 60_000),
    FAR(IntRange(5001, 10_000), LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 120_000),
    VERY_FAR(
        IntRange(10_001, Int.MAX_VALUE),
        LocationRequest.PRIORITY_LOW_POWER,
        120_000
    );

    companion object {

        /**
         * Get the [LocationRequestRange] that matches the given distance.
         *
         * @param distance The distance.
         * @return The [LocationRequestRange] that matches the given distance. If no match is found,
         * [VERY_CLOSE] is returned.
         */
        fun fromDistance(distance: Int): LocationRequestRange {
            // Ranges run contiguously from 0 to Int.MAX_VALUE, so only a negative distance falls
            // back to VERY_CLOSE. Examples: 100 gives VERY_CLOSE, 101 gives CLOSE.
            return values().find { distance in it.range } ?: VERY_CLOSE
        }
    }
}
