/*
 * Renders one row of a list whose tap behaviour depends on which link fields its data carries.
 * With neither a deep link nor a web URL the row expands to show its text body; otherwise it opens
 * a link. The composable keeps the expanded flag in remembered state and derives the trailing
 * icon, its rotation and the divider inset from it. Taps go either to handleToggle, which records
 * a toggle analytics event, or to handleClick, which picks a link and passes it to navigate, where
 * a navigation event is recorded before the UrlNavigator is asked to open it. A preview at the end
 * provides the composition locals the view reads.
 */
package com.taltelin.amp.listitem

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AmpToggleFacet
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.icon.KdsIcon
import com.taltelin.amp.assets.text.Text
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.extensions.textColorHint
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Creates a single list item view
 */
@Composable
fun ListItemView(
    listItem: ListItem,
    modifier: Modifier,
    viewBuildingContext: ViewBuildingContext,
    index: Int = 0
) {
    val navigation = navigatorProvider.current
    val context = LocalContext.current
    // Returns before composing anything when the item has no data, so such an item renders nothing
    // and creates no remembered state.
    val listData = listItem.listData ?: return
    val icon = listData.icon
    // isNullOrEmpty treats an empty string like null, so a webUrl of "" (as in the preview) counts
    // as no web URL.
    val isDeepLink = !listData.deepLink.isNullOrEmpty()
    val isWebUrl = !listData.webUrl.isNullOrEmpty()
    // A row is text content only when both links are absent; when both are set, the deep link wins
    // here and again in handleClick.
    val isTextContent = !isDeepLink && !isWebUrl
    // remember keeps the flag across recompositions; it starts collapsed and is not keyed on
    // listItem, so a new item in the same slot inherits the old flag.
    val isExpanded = remember { mutableStateOf(false) }
    // Trailing icon: a downward chevron for expandable text, a right arrow for deep links, the
    // external icon for web URLs.
    val rightImage: Int = if (isTextContent)
        R.drawable.kds_icons_chevron_down
    else
        if (isDeepLink)
            R.drawable.kds_icons_right_arrow
        else
            R.drawable.kds_icons_external
    // Animates to -180 degrees over 250 ms when expanded and back to 0 when collapsed, flipping
    // the chevron to point up while the body is open.
    val rotationAngle by animateFloatAsState(
        if (isExpanded.value) -180f
        else 0f,
        tween(durationMillis = 250, easing = LinearEasing)
    )
    Column(
        modifier = modifier
            .animateContentSize()
            .clickable {
                // Only text rows flip the flag; the value is read after flipping, so the event
                // reports the state the row has just entered, e.g. collapsed to "Open".
                if (isTextContent) {
                    isExpanded.value = !isExpanded.value
                    handleToggle(
                        listItem,
                        viewBuildingContext,
                        isExpanded.value,
                        index
                    )
                } else {
                    // Link rows never change isExpanded; isDeepLink tells handleClick which of the
                    // two link fields to open.
                    handleClick(
                        listItem,
                        navigation,
                        context,
                        viewBuildingContext,
                        isDeepLink,
                        index
                    )
                }
            }
            .testTag("list-item-box"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has a fixed 39 dp height, which is why the label and the sub-label are
        // each limited to one ellipsized line.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(39.dp)
                .animateContentSize()
                .wrapContentHeight(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The leading icon and its 16 dp spacer appear only when an icon name is non-null.
            icon?.let {
                Spacer(modifier = Modifier.width(16.dp))
                KdsIcon(
                    kdsIconName = it,
                    contentDescription = listData.analyticsTitle,
                    size = 32.dp
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the text column whatever width the 24 dp trailing icon
                    // leaves, so long labels are ellipsized instead of pushing the icon off the
                    // row.
                    Column(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label text is also the test tag, so tests locate the row by its
                        // visible label.
                        Text(
                            text = listData.listLabel,
                            modifier = Modifier
                                .wrapContentHeight()
                                .testTag(listData.listLabel),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = KdsTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // The sub-label line is composed only when subText is non-null; an empty
                        // string still produces an empty line.
                        listData.subText?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .testTag(it),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = KdsTheme.typography.bodySmall.copy(
                                    color = KdsTheme.colors.textColorHint,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }

                    // The rotation applies to whichever icon was chosen, but it only moves away
                    // from 0 when isExpanded changes, which the click handler does for text rows
                    // only.
                    Icon(
                        painter = painterResource(rightImage),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 6.dp)
                            .size(24.dp)
                            .rotate(rotationAngle)
                            .testTag("end-icon"),
                        tint = KdsTheme.colors.textColorPrimary
                    )
                }
            }
        }
        // The body is built through the registry from viewBuilderProvider, so that composition
        // local must be provided above this view; a null listText leaves the expanded area empty.
        AnimatedVisibility(visible = isExpanded.value) {
            listData.listText?.let {
                it.buildView(viewBuilderProvider.current)
            }
        }
        // Divider start inset: 0 dp for an expanded text row, 16 dp when expanded otherwise, and
        // when collapsed 16 dp without an icon or 64 dp with one, lining up with the label (16 dp
        // spacer + 32 dp icon + 16 dp padding = 64).
        val dividerSize by animateDpAsState(
            targetValue = if (isExpanded.value && isTextContent) {
                0.dp
            } else {
                if (isExpanded.value) {
                    16.dp
                } else {
                    // An empty icon name is non-null, so it still takes the icon slot above, but
                    // here it counts as no icon and gets the 16 dp inset.
                    if (icon.isNullOrEmpty())
                        16.dp
                    else
                        64.dp
                }
            },
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
        Divider(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = dividerSize, top = 6.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
            thickness = 0.5.dp
        )
    }
}

/**
 * Records one toggle event saying "Open" or "Closed" for the state passed in, and nothing when
 * listData is null. The caller's 0-based index is sent 1-based, so index 0 is reported as 1; the
 * shared analytics context is copied with only its index changed.
 */
fun handleToggle(
    listItem: ListItem,
    viewBuildingContext: ViewBuildingContext,
    isExpanded: Boolean,
    index: Int
) {
    val toggleStatus = if (isExpanded) "Open" else "Closed"
    listItem.listData?.let {
        viewBuildingContext.telemeter.record(
            AmpAnalyticEvent(
                facets = listOf(
                    AmpToggleFacet(
                        analyticsTitle = it.analyticsTitle,
                        navigationSource = listItem.analyticsNavigationSource,
                        toggleState = toggleStatus,
                        analyticsContext =
                        viewBuildingContext.analyticsContext.copy(
                            index = index + 1
                        )
                    )
                )
            )
        )
    }
}


/**
 * Picks the deep link when isDeepLink is true, else the web URL, and navigates only if that field
 * is non-null. An empty string is non-null and is passed on. For example, deepLink "a" and webUrl
 * "b" with isDeepLink true gives a destination of "a".
 */
fun handleClick(
    listItem: ListItem,
    navigator: UrlNavigator,
    context: Context,
    viewBuildingContext: ViewBuildingContext,
    isDeepLink: Boolean,
    index: Int
) {
    if (isDeepLink) {
        listItem.listData?.deepLink?.let {
            navigate(
                navigator,
                listItem,
                context,
                viewBuildingContext,
                it,
                index
            )
        }
    } else {
        listItem.listData?.webUrl?.let {
            navigate(
                navigator,
                listItem,
                context,
                viewBuildingContext,
                it,
                index
            )
        }
    }
}

/**
 * Records the navigation event first, with the chosen URL as its destination and the label as
 * usage context, then hands the link to the navigator. Nothing happens when listData is null.
 */
private fun navigate(
    navigation: UrlNavigator,
    listItem: ListItem,
    context: Context,
    viewBuildingContext: ViewBuildingContext,
    urlToNavigate: String,
    index: Int
) {
    listItem.listData?.let {
        viewBuildingContext.telemeter.record(
            AmpAnalyticEvent(
                facets = listOf(
                    AmpNavigationFacet(
                        analyticsTitle = it.analyticsTitle,
                        usageContext = it.listLabel,
                        navigationSource = listItem.analyticsNavigationSource,
                        analyticsContext =
                        viewBuildingContext.analyticsContext.copy(
                            index = index + 1
                        ),
                        destination = urlToNavigate
                    )
                )
            )
        )
        // The Link carries both fields from listData rather than only urlToNavigate, so the
        // UrlNavigator decides which one it opens; the display text is left empty.
        navigation.handleAmpUrlNavigation(
            Link(
                displayText = "",
                webURL = it.webUrl,
                deeplink = it.deepLink
            ),
            context,
            viewBuildingContext
        )
    }
}

/**
 * Previews an expandable text row: its web URL is empty and it has no deep link, so tapping it
 * toggles the rich text body.
 */
@Preview
@Composable
private fun PreviewListItem() {
    val text = DynamicAsset(
        Text.schema,
        Text(
            text = "<p><strong>Bold</strong> <em>Italics</em> <u>Underline</u> " +
                "<del>Strikethrough</del> <sup>Super</sup>script <sub>Sub</sub>script</p><p><strong><em>" +
                "<u><del>All Bold Italics Underline Strikethrough</del></u></em></strong></p><p " +
                "style=\\\"text-align:left\\\">This is left. This is left. This is left. " +
                "This is left. This is left. This is left. This is left. This is left. This is " +
                "left. This is left. This is left. This is left. This is left. This is left. " +
                "This is left. This is left. This is left. </p><p " +
                "style=\\\"text-align:center\\\">Center</p><p style=\\\"text-align:right\\\">Right" +
                "</p><p style=\\\"text-align:justify\\\">This is justified. This is justified. " +
                "This is justified. This is justified. This is justified. This is justified. " +
                "This is justified. This is justified. This is justified. This is justified. " +
                "This is justified. This is justified. " +
                "</p><ul><li style=\\\"text-align:justify\\\">Unordered list</li><li>More " +
                "unordered list</li></ul><p>Plain Text</p><ol><li>Numbered List</li><li>More " +
                "Numbered List</li></ol><h1 style=\\\"text-align:center\\\">Center Heading 1" +
                "</h1><h2>Heading 2</h2><h3>Heading 3</h3><h4>Heading 4</h4><blockquote class" +
                "=\\\"amp-blockquote heading-l font-secondary font-400 text-default-900 " +
                "bg-default-100\\\">Blockquote</blockquote><p><a href=\\\"www.apple.com\\\" " +
                "target=\\\"_self\\\" data-omnitureTag=\\\"OmnitureTag\\\">Link</a></p>",
            plainText = "This is a string of plain text. This is intended as a very simple " +
                "demonstration of what a text asset looks like alone on a page. I'm just " +
                "making this long enough so that it will wrap to several lines when displayed " +
                "on a device."
        )
    )
    // No icon is set, so the preview shows the 16 dp divider inset when collapsed.
    val listData = ListItem.ListData(
        analyticsTitle = "list item analytics title",
        webUrl = "",
        listLabel = "list item label",
        subText = "subLabel",
        listText = text
    )
    val listItem = ListItem(listData)

    // This local registrar registers only TextViewBuilder, which is the builder needed for the
    // Text asset placed in listText.
    data class ListItemPreviewRegistrar(
        override val registration: (AssetRegistry) -> Unit = {
            it.register(TextViewBuilder())
        }
    ) : AssetRegistrar

    val registrar = ListItemPreviewRegistrar()

    // Supplies the locals the view reads: the asset registry used by buildView and the URL
    // navigator read at the top of ListItemView, plus an image base URL.
    CompositionLocalProvider(
        viewBuilderProvider provides
            AssetRegistry(
                registrar,
                AmpConfigurationImplTest(),
                ViewBuildingContextFake()
            ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www-stage.shop.example"
    ) {
        KdsTheme {
            // index is left at its default of 0, so any toggle event from the preview reports
            // index 1.
            ListItemView(listItem, Modifier, ViewBuildingContextFake())
        }
    }
}
