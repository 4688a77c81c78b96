/*
 * Registers a flow whose values refresh an asset; the config is stored on this AmpData, which is
 * returned for chaining.
 */
@file:JvmName("AmpTriggerProviderKt")

package com.taltelin.amp.providers

import com.taltelin.amp.AmpData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <T> AmpData.refreshOn(flow: Flow<T>, debounce: Duration = 1.seconds): AmpData {
    val existingConfig = this[AmpTriggerProvider.TriggerConfig::class]

    if (existingConfig != null) {
        // A second call combines both flows into strings like "a:b", which change when either flow
        // emits; the newest debounce replaces the old one.
        this += AmpTriggerProvider.TriggerConfig(
            combine(flow, existingConfig.trigger) { a, b ->
                "$a:$b"
            },
            debounce
        )
    } else {
        this += AmpTriggerProvider.TriggerConfig(flow, debounce)
    }

    return this
}
