/*
 * Turns a DynamicAsset into a composable by looking up a view builder for its schema and running
 * it with a context that carries the telemeter, analytics index, page name and asset URL.
 * composableResult settles the outcome and copies the analytics values back into contextualData.
 * On failure it records an error event and, in debug mode, substitutes an error view. The public
 * buildView uses the current LocalAmpData and renders only a Success; the internal buildView then
 * skips a failed asset unless debug mode swaps in UnknownAsset.
 */
package com.taltelin.amp.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.amp.AmpData
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpAnalyticsData
import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.amp.assets.unknown.ErrorAssetView
import com.taltelin.amp.assets.unknown.UnknownAsset
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.ViewBuilderProvider
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.error.NativeAmpError
import com.taltelin.amp.registry.error.createAmpErrorFacet
import com.taltelin.amp.registry.LocalAmpData
import com.taltelin.amp.registry.viewBuilderProvider

internal fun DynamicAsset.composableResult(
    viewBuilderProvider: ViewBuilderProvider,
    contextualData: AmpData,
    isRoot: Boolean = false,
    assetUrl: String?,
    logErrors: Boolean = true,
): ComposableResult {
    // A missing builder becomes a Result failure carrying NoViewBuilderForSchema, so the asset and
    // the builder are both checked the same way below.
    val viewBuilder = viewBuilderProvider
        .getViewBuilder(schema)
        ?.let { Result.success(it) } ?: Result.failure(NativeAmpError.NoViewBuilderForSchema(schema))

    val telemeter = viewBuilderProvider.telemeter

    val analyticsData = contextualData.get(AmpAnalyticsData::class)
    // With no analytics data in contextualData, the index falls back to 0.
    val index = analyticsData?.index ?: 0

    // Keys are added only when a value exists, so userInfo can be empty.
    val userInfo = mutableMapOf<String, Any?>().apply {
        analyticsData?.pageName?.let { this["PAGE_NAME"] = it }
        assetUrl?.let { this["ASSET_URL"] = it }
    }

    val analyticsContext = AnalyticsContext(index, userInfo)
    val buildingContext = ViewBuildingContextFake(
        telemeter = telemeter,
        analyticsContext = analyticsContext,
    )

    // The asset's failure is checked first and wins even when a builder exists; both casts assume
    // the stored exception is a NativeAmpError, otherwise a ClassCastException is thrown.
    var result: ComposableResult = if (asset.isFailure) {
        ComposableResult.Failure(asset.exceptionOrNull()!! as NativeAmpError)
    } else when {
        viewBuilder.isSuccess -> viewBuilder.getOrNull()!!.composable(asset.getOrNull()!!, buildingContext)
        else -> ComposableResult.Failure(viewBuilder.exceptionOrNull()!! as NativeAmpError)
    }

    // Runs after the builder, copying the context's index and PAGE_NAME entry back into
    // contextualData.
    contextualData += AmpAnalyticsData(
        index = buildingContext.analyticsContext.index,
        pageName = buildingContext.analyticsContext.userInfo["PAGE_NAME"],
    )

    if (result is ComposableResult.Failure) {
        // Debug mode records the error even when logErrors is false.
        if (logErrors || viewBuilderProvider.ampConfiguration.debugMode)
            viewBuilderProvider.telemeter.record(AmpAnalyticEvent(listOf(createAmpErrorFacet(
                assetUrl,
                (result as ComposableResult.Failure).error,
            ))))
        if (viewBuilderProvider.ampConfiguration.debugMode) {
            // In debug mode the failure is rendered as an error view instead of being dropped
            val failure: ComposableResult.Failure = result
            result = ComposableResult.Success { _, modifier, _ ->
                val scrollModifier = if (isRoot) Modifier.verticalScroll(rememberScrollState()) else Modifier
                Column(modifier = scrollModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ErrorAssetView(failure.error.description(), modifier)
                }
            }
        }
    }
    return result
}

@Composable
public fun DynamicAsset.buildView(
    viewBuilderProvider: ViewBuilderProvider,
    modifier: Modifier = Modifier,
    map: Map<String, Any> = emptyMap(),
) {
    val result = composableResult(
        viewBuilderProvider = viewBuilderProvider,
        contextualData = LocalAmpData.current,
        assetUrl = viewBuilderProvider.assetUrl,
    )
    // A Failure reaching here renders nothing.
    if (result is ComposableResult.Success) {
        buildView(
            composable = result.composable,
            modifier = modifier,
            map = map,
        )
    }
}

@Composable
internal fun DynamicAsset.buildView(
    composable: @Composable (Asset, Modifier, Map<String, Any>) -> Unit,
    modifier: Modifier = Modifier,
    map: Map<String, Any> = emptyMap(),
) {
    // Debug mode is read from the composition-local provider, not from the provider given to the
    // public overload.
    val local = viewBuilderProvider.current

    val asset = if (asset.isSuccess) {
        asset.getOrNull()!!
    } else if (local.ampConfiguration.debugMode) {
        UnknownAsset()
    } else {
        // A failed asset outside debug mode returns before composable runs, so nothing is emitted.
        return
    }

    composable(asset, modifier, map)
}
