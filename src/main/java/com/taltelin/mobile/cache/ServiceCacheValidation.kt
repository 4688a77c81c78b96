package com.taltelin.mobile.cache

import java.util.concurrent.TimeUnit

/** Tells whether a cache written at a given time (epoch millis; 0 for never) is too old to use. */
object ServiceCacheValidation {

    private val ONE_DAY_MS = TimeUnit.DAYS.toMillis(1)
    private val ONE_WEEK_MS = TimeUnit.DAYS.toMillis(7)

    @JvmStatic
    fun isOneDayCacheInvalid(timestamp: Long): Boolean = isTTLCacheInvalid(timestamp, ONE_DAY_MS)

    @JvmStatic
    fun isOneWeekCacheInvalid(timestamp: Long): Boolean = isTTLCacheInvalid(timestamp, ONE_WEEK_MS)

    /** Whether the cache written at [timestamp] has outlived [timeToLiveMs]. */
    @JvmStatic
    fun isTTLCacheInvalid(timestamp: Long, timeToLiveMs: Int): Boolean = isTTLCacheInvalid(timestamp, timeToLiveMs.toLong())

    @JvmStatic
    fun isTTLCacheInvalid(timestamp: Long, timeToLiveMs: Long): Boolean {
        val age = System.currentTimeMillis() - timestamp
        return timestamp <= 0L || age >= timeToLiveMs
    }
}
