/*
 * A Compose preview that stacks four quick-link rows vertically, 8 dp apart, inside KdsTheme. The
 * rows sit under composition locals that supply an AssetRegistry, a URL navigator built from two
 * empty strings, and an image base URL. Each row reads viewBuildingContext from
 * viewBuilderProvider.current, so it must be composed inside the CompositionLocalProvider block.
 */
package com.taltelin.amp.quicklinks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.design.compose.theme.KdsTheme

@Preview
@Composable
private fun Preview() {
    // The four items cover each combination of the optional subText and icon fields: both, icon
    // only, subText only, and neither.
    val quickLinks = listOf(
        QuickLinks.QuickLinkItem(
            buttonText = "Acme Pay",
            subText = "Give us money",
            icon = "IconAnimals",
            deeplink = "/acmepay/acmepay",
        ),
        QuickLinks.QuickLinkItem(
            buttonText = "Acme Pay",
            icon = "IconAnimals",
            deeplink = "/acmepay/acmepay",
        ),
        QuickLinks.QuickLinkItem(
            buttonText = "Acme Pay",
            subText = "Give us money",
            deeplink = "/acmepay/acmepay",
        ),
        QuickLinks.QuickLinkItem(
            buttonText = "Acme Pay",
            deeplink = "/acmepay/acmepay",
        ),
    )
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            assetRegistrar = EmptyRegistrar {
                // TextViewBuilder is the only builder registered, so this registry can build just
                // that asset type.
                register(
                    TextViewBuilder(),
                )
            },
            ampConfiguration = AmpConfigurationImplTest(),
            viewBuildingContext = ViewBuildingContextFake(),
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www.acme.example",
    ) {
        KdsTheme {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // forEachIndexed supplies each row's zero-based position as index. The
                // AnalyticsNavigationSource label is the same for every row.
                quickLinks.forEachIndexed { index, it ->
                    QuickLinkComposable.QuickLinkItemView(
                        index = index,
                        quickLinkItem = it,
                        viewBuildingContext = viewBuilderProvider.current.viewBuildingContext,
                        navigationSource = AnalyticsNavigationSource("anything"),
                    )
                }
            }
        }
    }
}
