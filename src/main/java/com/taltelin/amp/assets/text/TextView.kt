/*
 * Renders an HTML string as styled, clickable Compose text and routes taps on its links.
 * `TextView` parses the HTML with the platform's legacy mode, converts the resulting spans into an
 * `AnnotatedString`, and hands it to `ClickableText`. The conversion runs in two passes: styles
 * and link annotations are attached first, then a bullet and a space are inserted in front of each
 * bulleted paragraph. A tap looks up the link annotation at the tapped character. It records an
 * analytics facet first, then either opens the link in-app, opens the dialer or follows it as a
 * deep link, depending on its text and tag.
 */
package com.taltelin.amp.assets.text

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Layout
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpCallFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Displays rich text with styling and html style links
 *
 * @param text The Text asset
 * @param fontSize The size of text
 * @param modifier modifiers to apply
 * @param viewBuildingContext context used for navigation and analytics
 */
@Composable
public fun TextView(
    text: Text,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier,
    viewBuildingContext: ViewBuildingContext
) {
    // The HTML is re-parsed and re-converted on every recomposition, since neither step is wrapped
    // in `remember`.
    val goodHtml = text.text
    // Legacy mode is the flag passed to the platform parser; the spans it produces are the only
    // input the conversion below reads.
    val nakedText = Html.fromHtml(goodHtml, Html.FROM_HTML_MODE_LEGACY)
    val goodText = nakedText.toAnnotatedString(fontSize)
    val textLayoutResults = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Both values are read here, during composition, because the click lambda runs outside
    // composition and cannot read composition locals itself.
    val ctx = LocalContext.current
    val navigator = navigatorProvider.current
    // `onClick` receives the character offset of the tap within `goodText`, and `navigate`
    // resolves that offset to a link annotation.
    ClickableText(
        text = goodText,
        modifier = modifier
            .padding(16.dp),
        style = KdsTheme.typography.bodyMedium.copy(
            color = KdsTheme.colors.textColorPrimary,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        ),
        onTextLayout = {
            textLayoutResults.value = it
        },
        onClick = { offset ->
            navigate(
                offset = offset,
                annotatedString = goodText,
                navigator = navigator,
                context = ctx,
                viewBuildingContext = viewBuildingContext,
                navigationSource = text.analyticsNavigationSource
            )
        }
    )
}

@Composable
private fun Spanned.toAnnotatedString(
    fontSize: TextUnit
): AnnotatedString {
    // First pass: copy the plain characters, then lay every non-bullet span over the same offsets,
    // so start and end map one to one.
    val annotatedString =
        AnnotatedString.Builder().apply {
            append(this@toAnnotatedString.toString())
            // Bullet spans are held back because the second pass inserts characters. Doing that
            // last lets `subSequence` carry the already attached styles along with the shifted
            // text.
            getSpans(0, this@toAnnotatedString.length, Any::class.java)
                .filter { it !is BulletSpan }
                .forEach { span ->
                    val start = getSpanStart(span)
                    val end = getSpanEnd(span)
                    // Only centre alignment becomes a paragraph style. Left, right and justified
                    // alignment spans are dropped and fall back to the default alignment.
                    if (span is AlignmentSpan) {
                        when (span.alignment) {
                            Layout.Alignment.ALIGN_CENTER -> {
                                addStyle(
                                    ParagraphStyle(textAlign = TextAlign.Center),
                                    start,
                                    end
                                )
                            }
                            else -> {
                                // Other alignments are not supported
                            }
                        }
                    } else {
                        // Each branch yields a `SpanStyle` or null, and only non-null results are
                        // applied. Span types not listed here, and a `StyleSpan` that `spanStyle`
                        // maps to null, add no styling.
                        when (span) {
                            is StyleSpan -> spanStyle(span)
                            is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                            is RelativeSizeSpan -> SpanStyle(fontSize = (fontSize.value * span.sizeChange).sp)
                            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                            is SuperscriptSpan -> SpanStyle(
                                fontSize = (fontSize.value - 2).sp,
                                baselineShift = BaselineShift.Superscript
                            )
                            is SubscriptSpan -> SpanStyle(
                                fontSize = (fontSize.value - 2).sp,
                                baselineShift = BaselineShift.Subscript
                            )
                            is URLSpan -> {
                                // Any URL starting with the "tel:" scheme is tagged as a
                                // phone link. Everything else is tagged as a URL. The tag decides
                                // both the analytics facet and the dial action.
                                val spanType = if (span.url.startsWith("tel:")) PHONE_TAG else URL_TAG
                                // The annotation covers exactly the link's visible text.
                                // `navigate` finds it by tap offset, and `recordAnalytics` uses
                                // the same range for the title.
                                addStringAnnotation(
                                    tag = spanType,
                                    annotation = span.url,
                                    start = start,
                                    end = end
                                )
                                // Links are drawn in the theme's accent colour and underlined, on
                                // the same range as the annotation.
                                SpanStyle(
                                    color = KdsTheme.colors.accentLessProminent,
                                    textDecoration = TextDecoration.Underline,
                                )
                            }
                            else -> null
                        }?.let { style ->
                            addStyle(style, start, end)
                        }
                    }
                }
        }.toAnnotatedString()

    // Add bullet lists in second pass
    val result: AnnotatedString = getSpans(0, this.length, BulletSpan::class.java).foldIndexed(
        initial = annotatedString,
        operation = { index, acc, span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            val offset = 2 * index
            val pre = acc.subSequence(0, start + offset)
            val text = acc.subSequence(start + offset, end + offset)
            val post = acc.subSequence(end + offset, annotatedString.length + offset)
            AnnotatedString.Builder().run {
                // Second pass: each bullet adds two characters (the bullet and the space), so the
                // bullet at position `index` shifts its span by `2 * index`. For example, bullet
                // spans at 10..20 and 30..40 become 10..20 and then 32..42 in the accumulated
                // text. This holds only when the returned spans appear in text order.
                append(pre)
                // The first-line indent comes from the span's leading margin. The bullet, the
                // space and the item text share one paragraph style, so all three are indented
                // together.
                withStyle(ParagraphStyle(textIndent = TextIndent(firstLine = span.getLeadingMargin(true).sp))) {
                    append('\u2022') // insert custom bullet character.
                    append(" ")
                    append(text)
                }
                append(post)
                toAnnotatedString()
            }
        }
    )
    return result
}

/**
 * Does nothing when the tapped offset has no annotation, as with plain text. When annotations
 * overlap, only the first one returned is used.
 */
private fun navigate(
    offset: Int,
    annotatedString: AnnotatedString,
    navigator: UrlNavigator,
    context: Context,
    viewBuildingContext: ViewBuildingContext,
    navigationSource: AnalyticsNavigationSource
) {
    annotatedString
        .getStringAnnotations(offset, offset)
        .firstOrNull()?.let {
            // Analytics are recorded before any navigation, for every kind of link, so a failure
            // in the dial or navigator call still leaves the event recorded.
            recordAnalytics(it, navigationSource, annotatedString, viewBuildingContext)
            // A leading '/' is tested before the tag, so such a link takes the in-app route even
            // though it was tagged as a URL. An empty item has no first character and falls
            // through to the later checks.
            if (it.item.firstOrNull() == '/') {
                // Only the deeplink field is filled; the display text is left blank for this call.
                val ampLink = Link(
                    displayText = "",
                    deeplink = it.item
                )
                navigator.handleAmpUrlNavigation(link = ampLink, context = context, viewBuildingContext = viewBuildingContext)
            } else if (it.tag == PHONE_TAG) {
                // `ACTION_DIAL` opens the dialer with the number filled in and does not place the
                // call itself.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(it.item))
                context.startActivity(intent)
            } else {
                // Every other URL, including full web addresses and the preview's '#' link, is
                // passed to the navigator as a deep link.
                navigator.handleDeepLinkNavigation(deepLink = it.item, context = context)
            }
        }
}

/**
 * Builds one facet per tap. Its title is the link's visible text, taken from the annotation's
 * start and end in the rendered string.
 */
private fun recordAnalytics(
    range: AnnotatedString.Range<String>,
    navigationSource: AnalyticsNavigationSource,
    annotatedString: AnnotatedString,
    viewBuildingContext: ViewBuildingContext
) {
    // Phone links keep only the digits of the annotation item, so "tel:+1 (555) 010" gives
    // "1555010".
    val facet = if (range.tag == PHONE_TAG) {
        AmpCallFacet(
            analyticsTitle = annotatedString.subSequence(range.start, range.end).text,
            navigationSource = navigationSource,
            analyticsContext = viewBuildingContext.analyticsContext,
            phoneNumber = range.item.filter { it.isDigit() }
        )
    } else {
        // Other links keep only letters and digits, so "/shop/deals-2" gives "shopdeals2".
        AmpNavigationFacet(
            analyticsTitle = annotatedString.subSequence(range.start, range.end).text,
            navigationSource = navigationSource,
            analyticsContext = viewBuildingContext.analyticsContext,
            destination = range.item.filter { it.isLetterOrDigit() }
        )
    }
    // Each facet is wrapped in its own one-element event list.
    viewBuildingContext.telemeter.record(AmpAnalyticEvent(listOf(facet)))
}

/**
 * Maps the three styled typeface constants to weight and style. Any other value, such as
 * `Typeface.NORMAL`, returns null so that no style is added.
 */
private fun spanStyle(styleSpan: StyleSpan): SpanStyle? {
    return when (styleSpan.style) {
        Typeface.BOLD -> {
            SpanStyle(fontWeight = FontWeight.Bold)
        }
        Typeface.ITALIC -> {
            SpanStyle(fontStyle = FontStyle.Italic)
        }
        Typeface.BOLD_ITALIC -> {
            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
        }
        else -> {
            null
        }
    }
}

/**
 * These tags are written onto link annotations during conversion and compared in both `navigate`
 * and `recordAnalytics`. A tag string changed in one place would make phone links behave as URLs.
 */
const val PHONE_TAG = "phone_tag"
const val URL_TAG = "url_tag"

@Composable
private fun Preview() {
    // The sample markup covers each supported style and also includes the unsupported alignments,
    // the numbered list and the block quote, so their fallback rendering can be seen.
    val text = Text(
        text = "<p><strong>Bold</strong> <em>Italics</em> <u>Underline</u> " +
            "<del>Strikethrough</del> <sup>Super</sup>script <sub>Sub</sub>script</p>" +
            "<p><strong><em><u><del>All Bold Italics Underline Strikethrough</del></u></em></strong></p>" +
            "<p style=\"text-align:left\">This is left. This is left. This is left. This is left. This is left. " +
            "This is left. This is left. This is left. This is left. This is left. This is left. This is left. " +
            "This is left. This is left. This is left. This is left. This is left. </p>" +
            "<p style=\"text-align:center\">Center</p><p>Right alignment is currently unsupported.</p>" +
            "<p style=\"text-align:right\">Right</p>" +
            "<p>Justified text is currently unsupported.</p>" +
            "<p style=\"text-align:justify\">This is justified. This is justified. This is justified. " +
            "This is justified. This is justified. This is justified. This is justified. " +
            "This is justified. This is justified. This is justified. " +
            "This is justified. This is justified. </p><ul>" +
            "<li style=\"text-align:justify\">Unordered list</li>" +
            "<li>More unordered list</li>" +
            "</ul>" +
            "" +
            "<p>Plain Text</p>" +
            "<p>Numbered list is currently unsupported.</p>" +
            "<ol><li>Numbered List</li><li>More Numbered List</li></ol>" +
            "" +
            "<h1 style=\"text-align:center\">Center Heading 1</h1><h2>Heading 2</h2><h3>Heading 3</h3>" +
            "<h4>Heading 4</h4>" +
            "<p>Block quotes are currently unsupported.</p>" +
            "<blockquote class=" +
            "\"amp-blockquote heading-l font-secondary font-400 text-default-900 bg-default-100\">" +
            "Blockquote</blockquote>" +
            "" +
            "<p><a href=\"https://www.apple.com\" target=\"_self\" data-omnitureTag=\"OmnitureTag\">" +
            "Link</a></p>" +
            "<p><a href=\"tel:15555550100\">Call</a></p>" +
            "<p><a href=\"#banner/amp/nativescreen/1.0.0/nativeamp/native-component-catalog\">Grocer</a></p>",
        "Shop all of your favorites! Now through May 11 save with your digital coupons"
    )

    // `TextView` reads `navigatorProvider.current`, so a navigator must be provided here. This one
    // is built with empty banner values.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(
            EmptyRegistrar(),
            ampConfiguration = AmpConfigurationImplTest(),
            viewBuildingContext = ViewBuildingContextFake()
        ),
        navigatorProvider provides
        UrlNavigator.buildDefaultUrlNavigation(bannerUrl = "", banner = ""),
        imageBaseUrlProvider provides "https:///www.grocer.example"
    ) {
        // `TextView` reads typography and colours from `KdsTheme`, so it is wrapped in the theme.
        KdsTheme {
            TextView(
                text = text,
                modifier = Modifier,
                viewBuildingContext = ViewBuildingContextFake()
            )
        }
    }
}
