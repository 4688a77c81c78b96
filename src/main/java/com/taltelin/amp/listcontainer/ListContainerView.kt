/*
 * Renders a list container as a top-aligned vertical column. Each segment is shown in turn: its
 * optional title header first, then its assets. The assets that have no segment title come after
 * all the segments. Each asset is built through the view builder from the composition local and
 * receives its position in its own list as "index". The preview wraps the composable in providers
 * for a registry with the list item builder, a navigator and an image base URL, inside the theme.
 */
package com.taltelin.amp.listcontainer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.listitem.ListItem
import com.taltelin.amp.listitem.ListItemViewBuilder
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun ListContainerView(
    listContainer: ListContainer,
    modifier: Modifier = Modifier,
    viewBuildingContext: com.taltelin.amp.registry.common.ViewBuildingContext,
) {
    // This is the value supplied by the nearest enclosing CompositionLocalProvider, such as the
    // one in the preview below. It is read once here and passed to every buildView call.
    val viewBuilder = viewBuilderProvider.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        listContainer.segmentedListItems.forEach {
            // A null or empty title only skips the header; the segment's items are still rendered.
            if (!it.segmentTitle.isNullOrEmpty()) {
                SegmentedListItemView(title = it.segmentTitle)
            }
            // The index restarts at zero for each segment, so segments of 2 and 3 items give 0, 1
            // and then 0, 1, 2.
            it.listItems.forEachIndexed { index, dynamicAsset ->
                with(dynamicAsset) {
                    buildView(
                        viewBuilderProvider = viewBuilder,
                        modifier = Modifier,
                        map = mapOf("index" to index),
                    )
                }
            }
        }
        // These assets are rendered after every segment, and their index also starts at zero.
        listContainer.listItemsWithoutSegmentTitle.forEachIndexed { index, dynamicAsset ->
            with(dynamicAsset) {
                buildView(
                    viewBuilderProvider = viewBuilder,
                    modifier = Modifier,
                    map = mapOf("index" to index),
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // The asset pairs the list item schema with its data, so the registry can pick the matching
    // builder.
    val dynamicAsset = DynamicAsset(
        ListItem.schema,
        ListItem(
            ListItem.ListData(
                "Analytics Title",
                null,
                "Label 1",
                " sub text",
                null,
                "www.shop.example",
                null
            )
        ),
    )
    // One segment titled "test" holding a single asset yields a header followed by one item at
    // index 0.
    val listContainer = ListContainer(
        segmentedListItems = listOf(
            SegmentedListItem(
                segmentTitle = "test",
                listItems = listOf(
                    dynamicAsset,
                ),
            ),
        ),
        listItemsWithoutSegmentTitle = emptyList(),
    )

    val viewBuildingContextFake = ViewBuildingContextFake()

    // Supplies the view builder that ListContainerView reads, along with navigator and image base
    // URL locals.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            EmptyRegistrar(
                registration = {
                    register(
                        ListItemViewBuilder(),
                    )
                },
            ),
            AmpConfigurationImplTest(),
            viewBuildingContextFake,
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation(
            "",
            ""
        ),
        imageBaseUrlProvider provides "https://www.shop.example",
    ) {
        KdsTheme {
            ListContainerView(
                modifier = Modifier,
                listContainer = listContainer,
                viewBuildingContext = viewBuildingContextFake,
            )
        }
    }
}
