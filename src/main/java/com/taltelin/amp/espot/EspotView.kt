/*
 * Renders a promotional "espot" as a horizontally scrolling row of image tiles. Each tile can
 * carry a translucent text overlay and a call-to-action icon. EspotView sizes the tiles from the
 * item count and screen width, and picks a bare or card-wrapped tile. It can attach impression
 * tracking to a tile and routes taps through navigate, which records a navigation event before
 * handing the item's CTA link to the UrlNavigator. Composition locals from the surrounding tree
 * supply the view builder provider, navigator, analytics data and configuration. The preview at
 * the end supplies those locals itself for a one-item espot.
 */
package com.taltelin.amp.espot

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpAnalyticsData
import com.taltelin.amp.analytics.AmpImpressionFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.ViewStatus
import com.taltelin.amp.assets.common.Elevation
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.extensions.impressionTracking
import com.taltelin.amp.image.extensions.contentDescription
import com.taltelin.amp.image.extensions.maintainAspectRatio
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.ViewBuilderProvider
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.LocalAmpData
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorStaticDark
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.toPx
import com.taltelin.telemetry.Telemeter

/**
 * Usage context for navigation events only; impression events use their own literal in
 * recordImpressionAnalytics.
 */
private const val USAGE_CONTEXT = "espot click"

/**
 * Content of a single espot item: the image with an optional overlay of text, sub text and CTA icon.
 */
@Composable
private fun EspotItemContent(
    modifier: Modifier,
    item: Espot.Item,
    provider: ViewBuilderProvider
) {
    // Copied into locals so that the null checks below smart-cast them to String for the Text
    // calls.
    val overlayText: String? = item.overlayText
    val subText: String? = item.subText
    Box(
        modifier = modifier.testTag("Espot content tag"),
        contentAlignment = Alignment.TopStart
    ) {
        val image = item.imageSet
        // The image set is drawn through the registry's view builder at full tile width, with
        // aspect-ratio and alt-text options in the options map, so the tile's height follows the
        // image.
        image.buildView(
            provider,
            Modifier.fillMaxWidth(),
            mutableMapOf<String, Any>()
                .maintainAspectRatio()
                .contentDescription(item.altText)
        )
        // The overlay bar is drawn only if at least one text is non-blank. If overlayText is null
        // and subText is blank, the tile is just the image.
        if (!overlayText.isNullOrBlank() || !subText.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .alpha(0.9f)
                    .background(KdsTheme.colors.surfaceWhite)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1 lets the text column take the remaining width of the bar. The
                // CTA icons inside are aligned to the bottom of their rows.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(4.dp)
                        .testTag(item.altText),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This checks for null only, so an overlay text gets its row whenever the bar
                    // itself is shown.
                    if (overlayText != null) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = overlayText,
                                style = KdsTheme.typography.bodyMedium.copy(
                                    color = KdsTheme.colors.textColorStaticDark,
                                    fontWeight = FontWeight.Medium
                                ),
                                modifier = Modifier.weight(1f)
                            )

                            // Without sub text the CTA sits next to the overlay text
                            if (subText.isNullOrBlank()) {
                                // At most one CTA appears per tile: here when there is no sub
                                // text, otherwise in the sub-text row below.
                                EspotCta(
                                    item = item,
                                    modifier = Modifier.align(Alignment.Bottom)
                                )
                            }
                        }
                    }

                    // The sub-text row always ends with the CTA, so a tile with both texts shows
                    // the icon beside the sub text, not beside the overlay text.
                    if (!subText.isNullOrBlank()) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = subText,
                                style = KdsTheme.typography.bodySmall.copy(
                                    color = KdsTheme.colors.textColorStaticDark,
                                    fontWeight = FontWeight.Light
                                ),
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .weight(1f)
                                    .testTag(subText)
                            )

                            EspotCta(
                                item = item,
                                modifier = Modifier.align(Alignment.Bottom)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card wrapper for [EspotItemContent]
 */
@Composable
fun EspotItemCard(
    item: Espot.Item,
    modifier: Modifier
) {
    // The provider is read from the composition local here, in composable scope, and passed down
    // explicitly to EspotItemContent.
    val provider = viewBuilderProvider.current
    Card(
        backgroundColor = KdsTheme.colors.appBackground,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        border = null,
        modifier = modifier
            .padding(8.dp)
            .testTag("Espot Card tag")
    ) {
        // A plain Modifier is passed because the caller's modifier, with its width, click handling
        // and tracking, is already applied to the Card.
        EspotItemContent(modifier = Modifier, item, provider)
    }
}

/**
 * Horizontally scrolling row of espot items.
 */
@Composable
fun EspotView(
    espot: Espot,
    modifier: Modifier,
    viewBuildingContext: ViewBuildingContext,
    indexOfParent: Int? = null
) {
    // The navigator and context are captured during composition, because the click lambda below
    // runs outside composition and cannot read composition locals.
    val navigator: UrlNavigator = navigatorProvider.current
    val context: Context = LocalContext.current
    val itemCount = espot.items.size

    // Tile width as a fraction of the screen width. For example, on a 400dp-wide screen one item
    // gets 400dp, two items get 200dp each, and three or more get 160dp each. An empty list also
    // falls to the 0.4 branch, but then the row has no items.
    val childModifierWidth = when (itemCount) {
        1 -> 1.0f
        2 -> 0.5f
        else -> 0.4f
    }

    val childWidth = (LocalConfiguration.current.screenWidthDp * childModifierWidth).dp
    // Optional analytics data from the LocalAmpData map. Its scrollable window size, when present,
    // takes precedence over the screen-sized fallback below.
    val localData: AmpAnalyticsData? = LocalAmpData.current[AmpAnalyticsData::class] as AmpAnalyticsData?
    val windowSize = localData?.scrollableWindowSize
    // Fallback visible window: the full screen, converted from dp to pixels.
    val defaultWindowSize: IntSize = IntSize(
        LocalConfiguration.current.screenWidthDp.toPx(context),
        LocalConfiguration.current.screenHeightDp.toPx(context)
    )

    LazyRow(
        modifier = modifier
    ) {
        // Each item gets its own position index, impression modifier and click handler.
        itemsIndexed(
            espot.items
        ) { index, item ->
            val impressionIndex = indexOfParent ?: index
            // The fallback lambda is remembered and keyed on the screen size. A new lambda is
            // created only when that size changes, not on every recomposition.
            val scrollableSize = windowSize ?: remember(defaultWindowSize) {{-> defaultWindowSize}}
            val impressionModifier = buildImpressionModifier(impressionIndex, item, viewBuildingContext, scrollableSize)

            val clickableModifier = Modifier
                .width(childWidth)
                .then(
                    when (item.enableImpressionLogging) {
                        false -> Modifier
                        true -> impressionModifier
                    }
                )
                .clickable {
                    // Taps always go through navigate. Items without a CTA URL are still
                    // clickable, but a tap does nothing.
                    navigate(
                        navigator = navigator,
                        item = item,
                        context = context,
                        itemIndex = impressionIndex,
                        viewBuildingContext = viewBuildingContext,
                        navigationSource = espot.analyticsNavigationSource
                    )
                }

            // A lone item with FLAT elevation is drawn without a card, so the image has no
            // padding, rounded corners or shadow. With one item, items[0] is the same as the
            // current item.
            if (espot.items.size == 1 && espot.items[0].elevation == Elevation.FLAT) {
                EspotItemContent(
                    modifier = clickableModifier,
                    item,
                    viewBuilderProvider.current
                )
            } else {
                EspotItemCard(
                    item = item,
                    modifier = clickableModifier
                )
            }
        }
    }
}

/**
 * The CTA icon is decorative, with no content description. It reflects only whether the CTA has a
 * deeplink.
 */
@Composable
fun EspotCta(item: Espot.Item, modifier: Modifier) {
    Icon(
        painter = painterResource(
            if (item.cta.deeplink.isNullOrEmpty()) {
                // A null or empty deeplink shows the external-link icon; otherwise the right arrow
                // is shown.
                R.drawable.kds_icons_external
            } else {
                R.drawable.kds_icons_right_arrow
            }
        ),
        contentDescription = null,
        modifier = modifier,
        tint = KdsTheme.colors.textColorStaticDark
    )
}

/**
 * Records one impression event for an item. The zero-based index is shifted to one-based, so index
 * 0 is reported as 1, and a null index stays null. Duration is set only for END events.
 */
private fun recordImpressionAnalytics(
    espot: Espot.Item,
    index: Int?,
    viewBuildingContext: ViewBuildingContext,
    viewStatus: ViewStatus,
    duration: Long? = null,
    ) {
    viewBuildingContext.telemeter.record(
        AmpAnalyticEvent(
            listOf(
                AmpImpressionFacet(
                    analyticsTitle = "espot",
                    usageContext = "make a good impression",
                    navigationSource = EspotAnalyticsNavigationSource,
                    viewStatus = viewStatus,
                    viewDuration = duration,
                    analyticsContext = viewBuildingContext.analyticsContext,
                    impressionId = espot.impressionId,
                    espotId = espot.espotId,
                    slotId = espot.slotId,
                    index = index?.plus(1)
                )
            )
        )
    )
}

/**
 * Wraps impressionTracking with two callbacks sharing the same item, index and context. START is
 * recorded without a duration, and END passes the tracker's visible time as the event's duration.
 */
private fun buildImpressionModifier(
    index: Int,
    item: Espot.Item,
    viewBuildingContext: ViewBuildingContext,
    scrollableSize: () -> IntSize,
): Modifier {
    // The window size is passed as a lambda, so the tracker reads the current size when it
    // evaluates visibility rather than a value fixed at composition.
    return Modifier.impressionTracking(
        scrollableSize = scrollableSize,
        startAnalytics = {
            recordImpressionAnalytics(
                espot = item,
                index = index,
                viewBuildingContext = viewBuildingContext,
                viewStatus = ViewStatus.START
            )
        },
        endAnalytics = { timeVisible ->
            recordImpressionAnalytics(
                espot = item,
                index = index,
                viewBuildingContext = viewBuildingContext,
                viewStatus = ViewStatus.END,
                duration = timeVisible
            )
        }
    )
}

/**
 * Records the navigation event before delegating, so the event is logged even if the navigator
 * then fails to open the link.
 */
private fun navigate(
    navigator: UrlNavigator,
    item: Espot.Item,
    context: Context,
    itemIndex: Int,
    viewBuildingContext: ViewBuildingContext,
    navigationSource: AnalyticsNavigationSource
) {
    val url = item.cta.url
    // Without a CTA URL, neither the event nor the navigation happens.
    if (url != null) {
        // The analytics context is copied with itemIndex + 1 as its first argument, matching the
        // one-based indexing of impressions. For example, the first item reports 1.
        viewBuildingContext.telemeter.record(
            AmpAnalyticEvent(
                listOf(
                    AmpNavigationFacet(
                        analyticsTitle = item.analyticsTitle,
                        usageContext = USAGE_CONTEXT,
                        navigationSource = navigationSource,
                        analyticsContext = viewBuildingContext.analyticsContext.copy(itemIndex + 1),
                        destination = url,
                        impressionId = item.impressionId,
                        espotId = item.espotId,
                        slotId = item.slotId
                    )
                )
            )
        )

        // The whole CTA is passed to the navigator, not just the URL, so the navigator receives
        // the deeplink as well.
        navigator.handleAmpUrlNavigation(
            link = item.cta,
            context = context,
            viewBuildingContext = viewBuildingContext
        )
    }
}

/**
 * Builds a single elevated item with both overlay text and sub text, so the CTA appears in the
 * sub-text row.
 */
@Composable
private fun PreviewImageSet() {
    val image = Image(
        width = 526,
        height = 304,
        name = "hero_masonjars-mobile-1559153300068.png",
        target = Target.MOBILE,
        fileExtension = ".png",
        url = "/content/v2/binary/image/department/beverages/hero_masonjars-mobile-1559153300068.png"
    )
    // The image set is wrapped as a dynamic asset so that buildView can resolve it through the
    // registry.
    val dynamicAsset = DynamicAsset(
        ImageSet.schema,
        ImageSet(
            listOf(image)
        )
    )

    val espotItem = Espot.Item(
        elevation = Elevation.ELEVATED,
        overlayText = "Shop the Collection",
        webURL = null,
        deeplink = null,
        imageSet = dynamicAsset,
        altText = "altText",
        analyticsTitle = "analyticsTitle",
        subText = "I am subtext"
    )

    // With one ELEVATED item, EspotView takes the full-width card path.
    val espot = Espot(
        items = listOf(espotItem)
    )

    // Registers only the image set builder needed by the preview
    data class EspotPreviewRegistrar(
        override val registration: (AssetRegistry) -> Unit = {
            it.register(ImageSetViewBuilder())
        }
    ) : AssetRegistrar

    // Provides the locals that EspotView and its children read: the view builder registry, the
    // navigator and the image base URL.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            EspotPreviewRegistrar(),
            AmpConfigurationImplTest(),
            ViewBuildingContextFake()
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https://www-stage.shop.example"
    ) {
        // The theme is required because the overlay and icon colors and the text styles come from
        // KdsTheme.
        KdsTheme {
            // Index 0 is passed as indexOfParent, so this item reports index 0 and is logged as 1.
            EspotView(
                espot,
                Modifier,
                ViewBuildingContextFake(),
                0
            )
        }
    }
}
