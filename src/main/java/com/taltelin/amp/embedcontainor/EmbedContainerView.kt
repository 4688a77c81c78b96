/*
 * Renders an embed container as a single column whose children are its content assets, each drawn
 * by handing it the view builder read from a composition local. Control flows from the column into
 * each asset's buildView call in list order, so content order is the on-screen order from top to
 * bottom. A preview supplies that local together with a navigator and an image base URL, wraps
 * everything in the theme and passes in a sample container.
 */
package com.taltelin.amp.embedcontainor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.taltelin.amp.assets.common.Elevation
import com.taltelin.amp.espot.Espot
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Applied as the column's test tag, so UI tests can locate the container by this string.
 */
internal const val EMBED_CONTAINER = "EmbedContainer"

/**
 * Display the [EmbedContainer].
 *
 * @param embedContainer the [EmbedContainer] model.
 * @param modifier the [Modifier].
 */
@Composable
internal fun EmbedContainerView(
    embedContainer: EmbedContainer,
    modifier: Modifier = Modifier,
    viewBuildingContext: ViewBuildingContext,
) {
    // Read once from the composition local, so callers must provide viewBuilderProvider above this
    // composable, as the preview does.
    val provider = viewBuilderProvider.current
    Column(
        modifier = modifier.testTag(EMBED_CONTAINER),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty content list still emits the column, just with no children.
        embedContainer.content.forEach {
            it.buildView(provider)
        }
    }
}

@Composable
private fun PreviewEmbedContainer() {
    // Supplies the locals that EmbedContainerView and the assets it builds read while composing.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            EmptyRegistrar(),
            AmpConfigurationImplTest(),
            ViewBuildingContextFake()
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("",""),
        imageBaseUrlProvider provides "https://www.shop.example"
    ) {
        KdsTheme {
            // The context is taken from the registry provided just above, so the view and its
            // builder share one context.
            EmbedContainerView(
                EmbedContainer(
                    listOf(
                        DynamicAsset(
                            Espot.schema,
                            Espot(listOf(
                                Espot.Item(
                                    Elevation.ELEVATED,
                                    "Storefront",
                                    "https://www.shop.example",
                                    "",
                            DynamicAsset(ImageSet.schema,
                                    ImageSet(listOf(
                                            Image(96, 96, "categoryicon_yogurt-desktop-1559587177264.png",
                                                    Target.MOBILE, ".png", "/content/v2/binary/image/brand/samplebrand/categoryicon_yogurt-desktop-1559587177264.png")))
                                            ),
                                            "Storefront",
                                            "Storefront")
                                ))
                            ))
                    ),
                viewBuildingContext = viewBuilderProvider.current.viewBuildingContext
            )
        }
    }
    }
