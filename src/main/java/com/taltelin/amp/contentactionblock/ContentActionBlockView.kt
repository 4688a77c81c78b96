/*
 * Renders a content action block as a ConstraintLayout with two overlapping layers: a tinted
 * backdrop and a column that stacks the block's header and content assets. The content column
 * wraps its children, which sets its height. The backdrop is constrained to that column's top and
 * bottom, so its height follows the content. Header and content are built through the registry
 * read from viewBuilderProvider, so a caller must supply that CompositionLocal. The preview sets
 * up a registry, a navigator and an image base URL and then draws a sample block.
 */
package com.taltelin.amp.contentactionblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.amp.assets.common.HorizontalAlignment
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.common.TextColor
import com.taltelin.amp.espot.Espot
import com.taltelin.amp.espot.EspotViewBuilder
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.header.Header
import com.taltelin.amp.header.HeaderViewBuilder
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun ContentActionBlockView(
    contentActionBlock: ContentActionBlock,
    modifier: Modifier
) {
    ConstraintLayout {
        // Both references come from the same createRefs call because the backdrop's constraints
        // point at dynamicContent, which is declared later in this scope.
        val (backgroundColor, dynamicContent) = createRefs()

        // Backdrop stretched to the content's height; only the top 75% is tinted
        Column(
            modifier = Modifier
                .constrainAs(backgroundColor) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Pinning top and bottom to the content column, together with
                    // fillToConstraints, gives the backdrop exactly the content's height, since
                    // its own children are empty and add no height.
                    top.linkTo(dynamicContent.top)
                    bottom.linkTo(dynamicContent.bottom)
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Weight 0.75 against the sibling's 0.25 splits the backdrop's height, so 200dp of
            // content gives a 150dp tinted band over a 50dp transparent one. parseColor accepts
            // strings such as "#f99699" and throws IllegalArgumentException for an unrecognized
            // color.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(0.75f)
                    .background(color = Color(android.graphics.Color.parseColor(contentActionBlock.backgroundColor)))
                    .testTag("backgroundColor"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

            }
            // An empty weighted spacer fills the remaining quarter, so the lower part of the
            // content sits over whatever is behind the block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(0.25f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

            }
        }

            // Declared after the backdrop, so it is drawn on top of it. Its wrapped height drives
            // the backdrop's height through the links above.
            Column(
                modifier = Modifier
                    .constrainAs(dynamicContent) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        height = Dimension.wrapContent
                    }
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // Reads the registry from the nearest CompositionLocalProvider, and the preview
                // below supplies one built from CabPreviewRegistrar.
                val assetRegistry = viewBuilderProvider.current

                    // The caller's modifier lands on this inner column rather than on the
                    // ConstraintLayout, and 8dp of top padding is appended after it.
                    Column(modifier = modifier
                        .padding(top = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        // The header is emitted before the content. Either one may be null, and a
                        // null slot emits nothing.
                        contentActionBlock.header?.let {
                            it.buildView(assetRegistry)
                        }

                        contentActionBlock.content?.let {
                            it.buildView(assetRegistry)
                        }
                    }
            }
    }

}

@Preview
@Composable
private fun PreviewHContentActionBlock() {

    // Each sample model is paired with its schema in a DynamicAsset, the form ContentActionBlock
    // takes for its header and content.
    val headerContent = DynamicAsset(
        Header.schema, Header(
            headerText = "Shop Your Favorites",
            subHeader = "Through May 11 save with your digital coupons",
            cta = Link("View All", ""),
            alignment = HorizontalAlignment.LEFT,
            textColor = TextColor.APP_THEME
        )
    )

    // The image set is nested inside the Espot item, and CabPreviewRegistrar registers
    // ImageSetViewBuilder alongside the header and Espot builders to match that nesting.
    val imageSet = DynamicAsset(
        ImageSet.schema, ImageSet(
            listOf(
                Image(
                    url = "/content/v2/binary/image/brand/danone/categoryicon_yogurt-desktop-1559587177264.png",
                    name = "categoryicon_yogurt-desktop-1559587177264.png",
                    height = 96,
                    width = 96,
                    target = Target.MOBILE,
                    fileExtension = ".png"
                )
            )
        )
    )

    val content = DynamicAsset(
        Espot.schema, Espot(
            listOf(
                Espot.Item(
                    imageSet = imageSet,
                    analyticsTitle = "Example Grocer",
                    webURL = "https://www.grocer.example",
                    deeplink = null,
                    altText = "Example Grocer"
                )
            )
        )
    )

    val contentActionBlock =
        ContentActionBlock(header = headerContent, content = content, backgroundColor = "#f99699")

    // Provides three values to the tree below. ContentActionBlockView itself reads only
    // viewBuilderProvider, and the navigator is built with empty arguments.
    CompositionLocalProvider (
        viewBuilderProvider provides AssetRegistry(
            CabPreviewRegistrar(),
            AmpConfigurationImplTest(),
            ViewBuildingContextFake()
        ),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www-stage.grocer.example",
    ) {
        KdsTheme {
            ContentActionBlockView(contentActionBlock = contentActionBlock, modifier = Modifier)
        }
    }
}

/**
 * This preview-only registrar has a default registration lambda that registers the header, Espot
 * and image-set builders on whichever AssetRegistry invokes it.
 */
private data class CabPreviewRegistrar(
    override val registration: (AssetRegistry) -> Unit = {
        it.register(
            HeaderViewBuilder(),
            EspotViewBuilder(),
            ImageSetViewBuilder()
        )
    },
) : AssetRegistrar
