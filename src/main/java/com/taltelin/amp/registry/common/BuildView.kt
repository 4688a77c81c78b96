/*
 * The page JSON is decoded once per string. The registry and its settings become composition
 * locals, and the root's composable result is built inside them, so nested assets read the same
 * values.
 */
package com.taltelin.amp.registry.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.taltelin.amp.AmpData
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.extensions.composableResult
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.LocalAmpData
import com.taltelin.amp.registry.LocalTelemeter
import com.taltelin.amp.registry.assetUrlProvider
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.imageUserAgentProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import kotlinx.serialization.json.Json

/**
 * Keys that no asset's descriptor names are skipped instead of failing the decode.
 */
private val ampJson = Json { ignoreUnknownKeys = true }

/**
 * Shows an AMP page from its JSON: the root asset is read with this registry's deserializers and
 * built by its view builder, with the registry's settings provided to every nested asset.
 */
@Composable
fun AssetRegistry.BuildView(json: String, data: AmpData = AmpData()) {
    // This is keyed on json alone, so a new data value does not re-decode, and a decode error
    // throws during composition.
    val root = remember(json) { ampJson.decodeFromString(DynamicAssetSerializer(this), json) }
    CompositionLocalProvider(
        viewBuilderProvider provides this,
        LocalAmpData provides data,
        LocalTelemeter provides telemeter,
        navigatorProvider provides navigator,
        imageBaseUrlProvider provides imageBaseUrl,
        imageUserAgentProvider provides imageUserAgent,
        assetUrlProvider provides assetUrl,
    ) {
        val result = root.composableResult(this, data, isRoot = true, assetUrl = assetUrl)
        // Any other result leaves the page empty.
        if (result is ComposableResult.Success) {
            root.buildView(result.composable)
        }
    }
}
