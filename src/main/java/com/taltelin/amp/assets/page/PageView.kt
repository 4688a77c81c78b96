/*
 * Renders a page as a full-screen lazy list of its content, with a top app bar that slides up out
 * of view as the content scrolls and slides back as scrolling reverses. A nested scroll connection
 * sees each scroll delta before the list does and moves a remembered offset, which the bar reads
 * when it is placed. The list pads its top by the bar height so the first item starts below the
 * bar. The back button goes back through the host activity when one is found, otherwise it asks
 * the navigator from the composition local to go home.
 */
package com.taltelin.amp.assets.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.extensions.findActivity
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.appBarBackground
import com.taltelin.design.compose.theme.KdsTheme
import kotlin.math.roundToInt

private const val TOOLBAR_HEIGHT = 56

internal const val BACK_BUTTON_TAG = "TAG"

@Suppress("LongMethod")
@Composable
internal fun PageView(page: Page, viewBuildingContext: ViewBuildingContext) {
    val context = LocalContext.current
    // Converts the bar height to whole pixels; at density 2.0 this is 112f, which becomes the
    // lower bound of the offset.
    val toolbarHeightPx = with(LocalDensity.current) { TOOLBAR_HEIGHT.dp.roundToPx().toFloat() }
    // The value 0 means fully shown and -toolbarHeightPx means fully hidden. It is remembered so
    // the offset survives recomposition.
    val toolbarOffsetHeightPx = remember { mutableStateOf(0f) }
    // Collapses the toolbar by the scrolled amount, keeping it between fully hidden and fully shown
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling the content up gives a negative y. For example, an offset of -100 plus
                // a delta of -30 gives -130, which is clamped to -112.
                val newOffset = toolbarOffsetHeightPx.value + available.y
                toolbarOffsetHeightPx.value = newOffset.coerceIn(-toolbarHeightPx, 0f)
                // Returning zero consumes nothing, so the list still scrolls by the whole delta
                // while the bar moves alongside it.
                return Offset.Zero
            }
        }
    }
    // The nested scroll modifier is placed on the parent so it receives the scrolls of the
    // LazyColumn inside it.
    val modifier = Modifier
        .background(KdsTheme.colors.appBackground)
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection)

    val urlNavigator = navigatorProvider.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The content is drawn first so that the bar, drawn later in the Box, sits on top of it.
        Content(page)

        TopAppBar(
            title = {
                Text(page.meta.title)
            },
            modifier = Modifier
                .height(TOOLBAR_HEIGHT.dp)
                .padding(0.dp)
                .offset {
                    // The offset is read inside the lambda during placement, so moving the bar
                    // re-places it without recomposing.
                    IntOffset(
                        x = 0,
                        y = toolbarOffsetHeightPx.value.roundToInt()
                    )
                },
            navigationIcon = {
                IconButton(
                    onClick = {
                        val activity = context.findActivity()
                        if (activity != null) {
                            activity.onBackPressed()
                        } else {
                            // This is the fallback when the context does not resolve to an
                            // activity.
                            urlNavigator.navigateHome(context)
                        }
                    },
                    modifier = Modifier.testTag(BACK_BUTTON_TAG)
                ) {
                    // With no content description, the button is found in tests by its test tag
                    // instead.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = KdsTheme.colors.appBarBackground,
            elevation = 1.dp
        )
    }
}

@Composable
private fun Content(page: Page) {
    val viewBuilderProvider = viewBuilderProvider.current

    // The top padding equals the bar height, so when the bar is fully shown it covers no item.
    LazyColumn(
        modifier = Modifier
            .background(KdsTheme.colors.appBackground)
            .fillMaxSize(),
        contentPadding = PaddingValues(top = TOOLBAR_HEIGHT.dp)
    ) {
        // Each content element builds its own view through the provided view builder. Empty
        // content gives an empty list.
        items(page.content) { it.buildView(viewBuilderProvider) }
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("detekt.UnusedPrivateMember")
private fun Preview() {
    val page = Page(
        meta = Meta(title = "Test Title", description = "Test Description"),
        content = listOf()
    )
    val viewBuildingContext = ViewBuildingContextFake()

    // Supplies the composition locals that PageView and Content read: a registry that registers
    // only the text builder, a navigator, and an image base URL.
    CompositionLocalProvider(
        viewBuilderProvider provides
            AssetRegistry(
                EmptyRegistrar { register(TextViewBuilder()) },
                AmpConfigurationImplTest(),
                viewBuildingContext
            ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https://www.grocer.example"
    ) {
        // The theme wraps the page because PageView and Content read their colors from KdsTheme.
        KdsTheme {
            PageView(page, viewBuildingContext)
        }
    }
}
