/*
 * Renders a Header model as a Compose block with a heading, an optional sub header, optional sub
 * text and an optional call-to-action link. HeaderView picks the left-aligned layout only for LEFT
 * alignment and the centered layout for any other value, passing both a TextAlign derived from the
 * alignment. Both layouts reuse SubText and LinkView. Tapping the link calls navigate, which
 * records an analytics event through the view building context's telemeter and then hands the link
 * to the UrlNavigator read from navigatorProvider, so that provider must be set in the
 * composition.
 */
package com.taltelin.amp.header

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.assets.common.HorizontalAlignment
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.common.TextColor
import com.taltelin.amp.assets.common.kdsColor
import com.taltelin.amp.extensions.textAlignment
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun HeaderView(header: Header, modifier: Modifier, viewBuildingContext: ViewBuildingContext) {
    // A null alignment gives TextAlign.Start, while the when below sends null to the centered
    // layout, so a header with no alignment is centered as a column but its text starts at the
    // leading edge.
    val headerAlign: TextAlign =
        header.alignment?.textAlignment() ?: TextAlign.Start

    // Only LEFT selects LeftAlignedHeader; CENTER, any other value and null all render centered.
    when (header.alignment) {
        HorizontalAlignment.LEFT -> {
            LeftAlignedHeader(header, headerAlign, modifier, viewBuildingContext)
        }
        else -> {
            CenterAlignedHeader(header, headerAlign, modifier, viewBuildingContext)
        }
    }
}

@Composable
private fun LinkView(linkText: String, textColor: Color, header: Header, viewBuildingContext: ViewBuildingContext) {
    // The navigator and context are read here during composition because the click lambda runs
    // later, outside composition, where composition locals cannot be read.
    val navigator = navigatorProvider.current
    val context = LocalContext.current

    // The text and the arrow together form one click target, and the tag lets UI tests find it.
    Box(modifier = Modifier.clickable { navigate(navigator, header, context, viewBuildingContext) }
        .padding(top = 4.dp)
        .testTag("Header Link")) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = linkText,
                style = KdsTheme.typography.bodySmall.copy(color = textColor, fontWeight = FontWeight.SemiBold)
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painterResource(R.drawable.kds_icons_right_arrow),
                contentDescription = null,
                tint = textColor
            )
        }
    }
}

@Composable
private fun CenterAlignedHeader(header: Header, headerAlign: TextAlign, modifier: Modifier, viewBuildingContext: ViewBuildingContext) {
    // Children stack in a fixed order: sub header, heading, sub text, then link, each optional
    // part bringing its own spacer so absent parts leave no gap.
    Column(
        modifier = modifier
            // Falls back to a fully transparent background when no color is set
            .background(Color(AndroidColor.parseColor(header.backgroundColor.takeUnless { it.isNullOrEmpty() } ?: "#00000000")))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        header.subHeader?.let {
            SubText(it, headerAlign, header.textColor.kdsColor())
            Spacer(Modifier.height(4.dp))
        }
        Text(
            text = header.headerText,
            Modifier.fillMaxWidth(),
            textAlign = headerAlign,
            style = KdsTheme.typography.headerLarge.copy(color = header.textColor.kdsColor(), fontWeight = FontWeight.Bold)
        )
        header.subText?.let {
            Spacer(Modifier.height(16.dp))
            SubText(it, headerAlign, header.textColor.kdsColor())
        }
        // The link appears only when cta exists and has a non-null displayText; a cta with a url
        // but no display text shows nothing.
        header.cta?.displayText?.let {
            Spacer(Modifier.height(8.dp))
            LinkView(it, header.textColor.kdsColor(), header, viewBuildingContext)
        }
    }
}

@Composable
private fun LeftAlignedHeader(header: Header, headerAlign: TextAlign, modifier: Modifier, viewBuildingContext: ViewBuildingContext) {
    // Unlike the centered layout, a null or empty backgroundColor adds no background at all. The
    // background is applied before padding, so the colored area includes the 16 dp padding.
    var modifier1 = modifier
        .then(
            header.backgroundColor?.takeUnless { it.isEmpty() }?.let { AndroidColor.parseColor(it) }?.let {
                Modifier.background(Color(it))
            } ?: Modifier
        )
        .padding(16.dp)
    Column(
        modifier = modifier1,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header.subHeader?.let {
            SubText(
                it,
                headerAlign,
                header.textColor.kdsColor()
            )
            Spacer(Modifier.height(4.dp))
        }
        // The heading and the link share one row. The unweighted link is measured first, and the
        // heading's weight then takes all remaining width, which pushes the link to the end of the
        // row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = header.headerText,
                modifier = Modifier.weight(2f),
                textAlign = headerAlign,
                style = KdsTheme.typography.headerLarge.copy(
                    color = header.textColor.kdsColor(),
                    fontWeight = FontWeight.Bold
                )
            )
            header.cta?.displayText?.let {
                LinkView(it, header.textColor.kdsColor(), header, viewBuildingContext)
            }
        }
        header.subText?.let {
            // The gap before sub text is 8 dp here, against 16 dp in the centered layout.
            Spacer(Modifier.height(8.dp))
            SubText(it, headerAlign, header.textColor.kdsColor())
        }
    }
}

/**
 * Shared body text for the sub header and the sub text. Setting lineHeight to Unspecified
 * overrides the line height from the theme style.
 */
@Composable
private fun SubText(text: String, textAlign: TextAlign, textColor: Color) {
    Text(
        text = text,
        textAlign = textAlign,
        style = KdsTheme.typography.bodyMedium.copy(color = textColor, lineHeight = TextUnit.Unspecified)
    )
}

/**
 * Nothing happens when cta or its url is null: no event is recorded and no navigation occurs.
 */
private fun navigate(navigator: UrlNavigator, header: Header, context: Context, viewBuildingContext: ViewBuildingContext) {
    with(header) {
        header.cta?.let {
            val url = it.url ?: return@let
            // The label joins headerText and subText with a space, so "Shop Your Favorites" with a
            // null subText becomes "Shop Your Favorites " with a trailing space.
            val facet1 = AmpNavigationFacet(
                "$headerText ${subText ?: ""}",
                it.displayText,
                analyticsNavigationSource,
                viewBuildingContext.analyticsContext,
                url
            )
            viewBuildingContext.telemeter.record(AmpAnalyticEvent(listOf(facet1)))
            // The whole Link is passed to the navigator, not only the url checked above.
            navigator.handleAmpUrlNavigation(it, context, viewBuildingContext)
        }
    }
}

@Preview
@Composable
private fun PreviewHeader() {
    val header = Header(
        headerText = "Shop Your Favorites",
        subText = "Through May 11 save with your digital coupons",
        alignment = HorizontalAlignment.CENTER,
        textColor = TextColor.APP_THEME,
        cta = Link("View All", "", "")
    )
    // The preview must provide navigatorProvider because LinkView reads it while composing.
    KdsTheme {
        CompositionLocalProvider(
            navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", "")
        ) {
            HeaderView(header, Modifier, ViewBuildingContextFake())
        }
    }
}
