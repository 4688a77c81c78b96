/*
 * Adds a CacheConfig to AmpData so that AmpMemoryCacheProvider caches results for requests that
 * use it.
 */
@file:JvmName("AmpMemoryCacheProviderKt")

package com.taltelin.amp.providers

import com.taltelin.amp.AmpData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * apply returns the same AmpData, so calls can be chained.
 */
fun AmpData.cache(timeout: Duration = 5.toDuration(DurationUnit.MINUTES)) = apply {
    this += AmpMemoryCacheProvider.CacheConfig(timeout)
}
