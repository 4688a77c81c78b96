/*
 * Renders a hero banner: a full-width image from the hero's image set, with header text stacked
 * over its top-left corner and an optional call-to-action link pinned to its bottom-left, wrapped
 * in either an elevated rounded card or a plain box. HeroView picks the wrapper, and HeroContent
 * lays out the image and overlays and makes the whole area clickable. TopContent, HeaderText and
 * LinkView draw the text. A tap goes through navigate, which records a navigation analytics event
 * and then hands the link to the UrlNavigator, but only when the hero has a link with a URL. The
 * navigator, view builder and image base URL are read from composition locals, which the preview
 * supplies through CompositionLocalProvider.
 */
package com.taltelin.amp.hero

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.assets.common.Elevation
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.common.TextColor
import com.taltelin.amp.assets.common.kdsColor
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.image.extensions.contentDescription
import com.taltelin.amp.image.extensions.maintainAspectRatio
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.Target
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
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.theme.KdsTheme

import java.util.LinkedHashMap

@Composable
fun HeroView(hero: Hero, modifier: Modifier, viewBuildingContext: ViewBuildingContext) {
    // The caller's modifier is applied to the elevated Card, or to a plain Box around the content
    // of a non-elevated hero.
    if (hero.elevation == Elevation.ELEVATED) {
        // Padding is added to the caller's modifier before the Card, so the card sits 8dp inside
        // the space it is given, with 16dp corners and a 4dp shadow.
        Card(
            modifier = modifier.padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = KdsTheme.colors.getAppBackground(),
            elevation = 4.dp
        ) {
            HeroContent(hero, viewBuildingContext)
        }
    } else {
        Box(modifier = modifier) {
            HeroContent(hero, viewBuildingContext)
        }
    }
}

@Composable
private fun HeroContent(hero: Hero, viewBuildingContext: ViewBuildingContext) {
    // Composition locals can only be read during composition, so the navigator and context are
    // captured here for the click lambda to use later.
    val navigator = navigatorProvider.current
    val context = LocalContext.current
    // Children are stacked in order: the image is drawn first and the text and link on top of it.
    // The whole box is clickable, so a tap anywhere calls navigate, even when the hero has no
    // link; navigate then does nothing.
    Box(
        modifier = Modifier.clickable(
            onClick = {
                navigate(navigator, hero, context, viewBuildingContext)
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the width, and the options map is built from an ordered LinkedHashMap by
        // the aspect-ratio and content-description extensions, with the hero's altText as the
        // description.
        hero.imageSet.buildView(
            viewBuilderProvider = viewBuilderProvider.current,
            modifier = Modifier.fillMaxWidth(),
            map = LinkedHashMap<String, Any>().maintainAspectRatio().contentDescription(hero.altText)
        )
        // With no subheader the top inset is 24dp, and with one it is 20dp, so the subheader line
        // starts slightly higher.
        TopContent(
            hero, Modifier
                .padding(
                    start = 20.dp,
                    top = if (hero.subHeader == null) 24.dp else 20.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .align(Alignment.TopStart))

        // The link row is only drawn when a cta exists. It is aligned to the bottom-left of the
        // box, so it overlays the bottom of the image 24dp above its edge.
        hero.cta?.let {
            val textColor = hero.textColor.kdsColor()
            BottomContent(it, textColor, Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .fillMaxWidth()
                .align(Alignment.BottomStart))
        }
    }
}

@Composable
private fun TopContent(hero: Hero, modifier: Modifier) {
    // The padded modifier from HeroContent is applied to the inner Column, so padding counts
    // inside this fraction. For example, a 400dp hero with fullWidthHeader false gives a 320dp
    // layout, and after 20dp start and 16dp end padding leaves 284dp for text.
    val widthPercent = if (hero.fullWidthHeader) 1f else 0.8f
    ConstraintLayout(modifier = Modifier.fillMaxWidth(widthPercent)) {
        Column(
            modifier = modifier.wrapContentWidth(Alignment.Start).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The optional subheader sits above the header with an 8dp gap.
            hero.subHeader?.let {
                Text(
                    text = it,
                    style = KdsTheme.typography.bodySmall.copy(color = hero.textColor.kdsColor()),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            HeaderText(headerText = hero.header.headerText, headerSize = hero.header.headerSize, textColor = hero.textColor.kdsColor())
            // This fraction applies to the column's width, which the header fraction has already
            // narrowed, so both being false narrows the subtext twice.
            val content = if (hero.fullWidthSubtext) 1f else 0.8f
            ConstraintLayout(modifier = Modifier.fillMaxWidth(content)) {
                // Subtext is limited to two lines, and any longer text is cut by Text's default
                // overflow.
                hero.subText?.let { Text(text = it,
                    maxLines = 2,
                    style = KdsTheme.typography.bodySmall.copy(color = hero.textColor.kdsColor()))
                }
            }
        }
    }
}

/**
 * navigate records the analytics event before navigating, so the event is logged even if
 * navigation then fails.
 */
private fun navigate(
    navigatorProvider: UrlNavigator,
    hero: Hero,
    context: Context,
    viewBuildingContext: ViewBuildingContext
) {
    // Nothing happens when the hero has no cta or the cta has no URL. The URL becomes the event's
    // destination.
    hero.cta?.url?.let { url ->
        viewBuildingContext.telemeter.record(
            AmpAnalyticEvent(
                listOf(
                    AmpNavigationFacet(
                        analyticsTitle = hero.analyticsTitle,
                        navigationSource = hero.analyticsNavigationSource,
                        analyticsContext = viewBuildingContext.analyticsContext,
                        destination = url
                    )
                )
            )
        )
        // The whole link is passed, not just the URL, so the navigator can choose between its
        // fields.
        navigatorProvider.handleAmpUrlNavigation(
            hero.cta,
            context,
            viewBuildingContext
        )
    }
}

/**
 * BottomContent only forwards to LinkView, reordering the arguments.
 */
@Composable
private fun BottomContent(link: Link, textColor: Color, modifier: Modifier) {
    LinkView(link = link, modifier, textColor)
}

@Composable
private fun LinkView(link: Link, modifier: Modifier, textColor: Color) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Link text is limited to two lines and clipped, not ellipsized, when it is longer.
        Text(
            text = link.displayText,
            overflow = TextOverflow.Clip,
            maxLines = 2,
            style = KdsTheme.typography.bodySmall.copy(color = textColor, fontWeight = FontWeight.SemiBold)
        )
        Spacer(Modifier.width(4.dp))
        // A null or empty deeplink shows the external-link icon, and any other deeplink shows the
        // right arrow. The preview's empty deeplink therefore gets the external icon. The icon is
        // decorative, so it has no content description.
        Icon(
            painter = painterResource(id = if (link.deeplink.isNullOrEmpty()) R.drawable.kds_icons_external else R.drawable.kds_icons_right_arrow),
            contentDescription = null,
            tint = textColor
        )
    }
}

@Composable
private fun HeaderText(headerText: String, headerSize: Hero.HeaderSize, textColor: Color) {
    // Only HeaderSize.L maps to headerLarge, and every other size falls through to
    // headerExtraLarge. Both are drawn bold in the hero's text color.
    val headerStyle = if (headerSize == Hero.HeaderSize.L) {
        KdsTheme.typography.headerLarge
    } else {
        KdsTheme.typography.headerExtraLarge
    }
    Text(
        text = headerText,
        style = headerStyle.copy(color = textColor, fontWeight = FontWeight.Bold)
    )
}

/**
 * Builds a sample elevated hero with a single mobile image, a subheader, subtext and a link, then
 * renders it through HeroView.
 */
@Composable
private fun PreviewHero() {
    val asset = DynamicAsset(
        schema = ImageSet.schema,
        asset = ImageSet(
            listOf(
                Image(
                    width = 526,
                    height = 304,
                    name = "imageset_6_e-spots_snackmix-desktop-1550258906127.png",
                    target = Target.MOBILE,
                    fileExtension = ".png",
                    url = "/content/v2/binary/image/brand/coca-cola-seasonal-promotion/imageset_6_e-spots_snackmix-desktop-1550258906127.png")
            )
        )
    )
    val heroPreview = Hero(
        elevation = Elevation.ELEVATED,
        subHeader = "Subheader",
        header = Hero.Header(headerText = "Header Header Header Header H e a d e r", headerSize = Hero.HeaderSize.L),
        subText = "SubText",
        imageSet = asset,
        altText = "accessibility",
        cta = Link(displayText = "View All", webURL = "", deeplink = ""),
        textColor = TextColor.APP_THEME,
        analyticsTitle = "xyz",
        fullWidthSubtext = true,
        fullWidthHeader = false,
    )

    // Supplies the composition locals HeroContent reads, using an empty registrar, a default URL
    // navigator and a fixed image base URL.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(EmptyRegistrar(), AmpConfigurationImplTest(), ViewBuildingContextFake()),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www-stage.example"
    ) {
        KdsTheme {
            // A fake building context is passed so that taps can record telemetry and navigate
            // without a real app context.
            HeroView(hero = heroPreview, modifier = Modifier, viewBuildingContext = ViewBuildingContextFake())
        }
    }
}
