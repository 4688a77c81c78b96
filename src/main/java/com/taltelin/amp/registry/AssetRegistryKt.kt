/*
 * Compose composition locals pass Amp's view builders, telemeter, navigator, image settings, data
 * and asset URL down the UI tree. Reading any of the first four without a provider throws from
 * error(). The others fall back to null or a default AmpData().
 */
@file:JvmName("AssetRegistryKt")

package com.taltelin.amp.registry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.taltelin.amp.AmpData
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.telemetry.Telemeter

val viewBuilderProvider: ProvidableCompositionLocal<ViewBuilderProvider> = compositionLocalOf { error("viewBuilderProvider not provided") }

val LocalTelemeter: ProvidableCompositionLocal<Telemeter> = compositionLocalOf { error("Telemeter not provided") }

val navigatorProvider: ProvidableCompositionLocal<UrlNavigator> = compositionLocalOf { error("Navigator not provided") }

val imageBaseUrlProvider: ProvidableCompositionLocal<String> = compositionLocalOf { error("Banner not provided") }

/**
 * The null default matches AmpConfiguration.imageUserAgent, which is null unless supplied.
 */
val imageUserAgentProvider: ProvidableCompositionLocal<String?> = compositionLocalOf { null }


val LocalAmpData: ProvidableCompositionLocal<AmpData> = compositionLocalOf { AmpData() }

val assetUrlProvider: ProvidableCompositionLocal<String?> = compositionLocalOf { null }
