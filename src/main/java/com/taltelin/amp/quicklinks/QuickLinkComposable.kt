/*
 * Renders a horizontally scrolling row of quick-link cards and handles their taps. QuickLinksView
 * hands each entry of quickLinks.buttons, with its position, to QuickLinkItemView. That view
 * builds a card whose icon, title, subtitle and trailing arrow are placed by a ConstraintSet from
 * decoupledConstraints. A tap goes to onQuickLinkClicked, which records a navigation analytics
 * event and then routes through the UrlNavigator, but only when the link's cta carries a url.
 */
package com.taltelin.amp.quicklinks

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.assets.icon.KdsIcon
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.design.R
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Entry point for all QuickLinks
 */
object QuickLinkComposable {
    /**
     * These strings pair each child's Modifier.layoutId with the createRefFor reference of the
     * same name in decoupledConstraints, so both sides must use the same constant.
     */
    private const val ICON = "icon"
    private const val BUTTON_TEXT = "buttonText"
    private const val SUBTEXT = "subText"
    private const val CTA_ARROW = "ctaArrow"

    @Composable
    fun QuickLinksView(
        quickLinks: QuickLinks,
        modifier: Modifier,
        viewBuildingContext: ViewBuildingContext
    ) {
        // LazyRow composes cards only as they scroll into view and leaves 12dp between neighbours.
        LazyRow(modifier = modifier
                .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The zero-based index is passed down so the click handler can report the card's
            // position.
            itemsIndexed(quickLinks.buttons) { index, link ->
                QuickLinkItemView(index, link, viewBuildingContext, quickLinks.analyticsNavigationSource)
            }
        }
    }

    @Composable
    fun QuickLinkItemView(
        index: Int,
        quickLinkItem: QuickLinks.QuickLinkItem,
        viewBuildingContext: ViewBuildingContext,
        navigationSource: AnalyticsNavigationSource
    ) {
        // CompositionLocal values must be read during composition, so they are captured here and
        // closed over by the clickable lambda, which runs outside composition.
        val urlNavigator = navigatorProvider.current
        val localContext = LocalContext.current
        // An empty or null webURL picks the right-arrow drawable; any non-empty webURL picks the
        // external-link drawable.
        val ctaIconRes =
            if (quickLinkItem.cta.webURL.isNullOrEmpty()) R.drawable.kds_icons_right_arrow
            else R.drawable.kds_icons_external

        val modifier = Modifier.clickable {
            onQuickLinkClicked(urlNavigator, quickLinkItem, localContext, viewBuildingContext, navigationSource, index)
        }

        val buttonShape = RoundedCornerShape(8.dp)
        val buttonBackground = KdsTheme.colors.accentLessProminent

        Card(modifier = modifier,
            shape = buttonShape,
            backgroundColor = buttonBackground,
            elevation = 4.dp) {
            val iconShown = !quickLinkItem.icon.isNullOrEmpty()

            // The flag is inverted on purpose: decoupledConstraints links the title to the parent
            // start when it receives true, which happens only when no icon is drawn. With an icon,
            // it receives false and places the title 4dp after the icon.
            ConstraintLayout(constraintSet = decoupledConstraints(!iconShown),
                modifier = Modifier.padding(
                        vertical = 8.dp,
                        horizontal = 12.dp)) {
                // This repeats the iconShown test, so the icon child appears exactly when the
                // constraints expect it.
                if (!quickLinkItem.icon.isNullOrEmpty()) {
                    KdsIcon(Modifier.layoutId(ICON),
                        quickLinkItem.icon,
                        null,
                        20.dp)
                }

                Text(text = quickLinkItem.buttonText,
                    style = KdsTheme.typography.headerSmall,
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    modifier = Modifier.layoutId(BUTTON_TEXT))

                // The subtitle and the trailing arrow are shown together, so a card with no
                // subText also has no arrow.
                if (!quickLinkItem.subText.isNullOrEmpty()) {
                    Text(text = quickLinkItem.subText,
                        modifier = Modifier.layoutId(SUBTEXT),
                        color = KdsTheme.colors.textColorPrimaryInverse)
                    Icon(modifier = Modifier
                            .size(20.dp)
                            .layoutId(CTA_ARROW),
                        painter = painterResource(ctaIconRes),
                        contentDescription = null,
                        tint = KdsTheme.colors.textColorPrimaryInverse)
                }
            }
        }
    }

    /**
     * Constraints sets for the given combination. If icon is being used, it should be center aligned with buttonText.
     * If icon and arrow is not being used, the button texts should be start aligned.
     */
    private fun decoupledConstraints(iconShown: Boolean): ConstraintSet {
        return ConstraintSet {
            val icon = createRefFor(ICON)
            val buttonText = createRefFor(BUTTON_TEXT)
            val subText = createRefFor(SUBTEXT)
            val ctaArrow = createRefFor(CTA_ARROW)

            // Linking both top and bottom to the title centres the 20dp icon vertically on the
            // title line.
            constrain(icon) {
                start.linkTo(parent.start)
                top.linkTo(buttonText.top)
                bottom.linkTo(buttonText.bottom)
            }

            constrain(buttonText) {
                top.linkTo(parent.top)
                // For example, a card with no icon calls this with true, so the title starts at
                // the card's inner padding edge.
                if (iconShown) {
                    start.linkTo(parent.start)
                } else {
                    start.linkTo(icon.end, margin = 4.dp)
                }
            }

            // The subtitle hangs below the title and shares its start edge, so it shifts right
            // along with the title when an icon is present.
            constrain(subText) {
                top.linkTo(buttonText.bottom)
                start.linkTo(buttonText.start)
            }

            // The arrow is centred on the subtitle's height and sits 4dp after the subtitle's end.
            constrain(ctaArrow) {
                top.linkTo(subText.top)
                bottom.linkTo(subText.bottom)
                start.linkTo(subText.end, margin = 4.dp)
            }
        }
    }

    /** If the URL is available, record the navigation and route with the specified UrlNavigator.
     * Otherwise, nothing happens.
     **/
    private fun onQuickLinkClicked(
        navigator: UrlNavigator,
        link: QuickLinks.QuickLinkItem,
        context: Context,
        viewBuildingContext: ViewBuildingContext,
        navigationSource: AnalyticsNavigationSource,
        itemIndex: Int
    ) {
        // Only cta.url gates the tap; webURL only chooses the arrow drawable.
        if (link.cta.url != null) {
            // The event is recorded before navigation starts, so it is logged even if routing
            // leaves the screen.
            viewBuildingContext.telemeter.record(
                    AmpAnalyticEvent(
                            listOf(
                                    AmpNavigationFacet(
                                            analyticsTitle = "${link.buttonText} ${link.subText}",
                                            navigationSource = navigationSource,
                                            analyticsContext = viewBuildingContext.analyticsContext.copy(
                                                    index = itemIndex + 1
                                            ),
                                            destination = link.cta.url
                                    )
                            )
                    )
            )
            // The whole cta object is passed to the navigator, not just its url.
            navigator.handleAmpUrlNavigation(link.cta, context, viewBuildingContext)
        }
    }
}
