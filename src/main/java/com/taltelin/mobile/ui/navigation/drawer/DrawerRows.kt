/*
 * Draws the rows of a navigation drawer: a menu item row, a group header and a footer.
 * NavigationItemRow takes a NavigationMenu.Item and lays out an optional leading icon, then a
 * title and an optional description, each passed through BannerizeHelper.bannerize with the given
 * banner. After the text it shows at most one trailing element: an external-link icon for
 * ExternalLink destinations, otherwise a badge when the item's badge strategy says it is shown.
 * GroupHeaderRow and FooterRow only read text from their Group and Footer arguments. Every row and
 * most of its parts carry a test tag for UI tests. The badge text is the only state, held
 * separately by each item row.
 */
package com.taltelin.mobile.ui.navigation.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getDrawerBackground
import com.taltelin.design.compose.extensions.getTertiaryFill
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.compose.badgeLayout
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.R
import kotlinx.coroutines.launch

/**
 * Selection is shown only by the background colour: the tertiary fill when selected, the drawer
 * background otherwise. A click calls onClick with an unbounded ripple, and the default onClick
 * does nothing.
 */
@Composable
internal fun NavigationItemRow(
    item: NavigationMenu.Item,
    taltelinBanner: TaltelinBanner,
    selected: Boolean = false,
    onClick: () -> Unit = { },
) {
    // background and clickable come before padding, so the fill and the touch area span the whole
    // row, including its 16dp horizontal padding. heightIn keeps the row at least 48dp tall even
    // when only a one-line title is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (selected) {
                    KdsTheme.colors.getTertiaryFill()
                } else {
                    KdsTheme.colors.getDrawerBackground()
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = { onClick() }
            )
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .testTag("NavigationItemRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconResource is null, both the icon and its 12dp spacer are skipped, so the text
        // starts right at the row's padding edge.
        item.iconResource?.let {
            Icon(
                modifier = Modifier
                    .size(32.dp)
                    .testTag("NavigationItemRowIcon"),
                painter = painterResource(id = it),
                contentDescription = null,
                tint = KdsTheme.colors.accentLessProminent
            )
            Spacer(Modifier.width(12.dp))
        }

        // weight(1f) gives the text column all the width left after the icon and the trailing
        // element. Long text is therefore ellipsized rather than pushing the trailing icon or
        // badge off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title string is looked up from titleRes through the current context before it is
            // bannerized. With softWrap off and maxLines 1, it always stays on one ellipsized
            // line.
            Text(
                text = BannerizeHelper.bannerize(
                    LocalContext.current.getString(item.titleRes),
                    taltelinBanner
                ),
                modifier = Modifier
                    .testTag("NavigationItemRowTitle")
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = KdsTheme.typography.bodyMedium
            )

            // The description is optional. Because softWrap is false, it breaks only at explicit
            // newlines in the string, and it shows at most two lines.
            item.descriptionRes?.let {
                Text(
                    text = BannerizeHelper.bannerize(
                        LocalContext.current.getString(it),
                        taltelinBanner
                    ),
                    modifier = Modifier
                        .testTag("NavigationItemRowDescription")
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    color = KdsTheme.colors.getTextColorSecondary(),
                    style = KdsTheme.typography.bodyExtraSmall
                )
            }
        }

        // An ExternalLink destination always gets the external icon and never a badge, even if its
        // badge strategy would show one.
        if (item.navItem is ExternalLink) {
            Spacer(Modifier.width(12.dp))
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .testTag("NavigationItemRowExternalLink"),
                painter = painterResource(id = R.drawable.kds_icons_external),
                contentDescription = null,
                tint = KdsTheme.colors.getTextColorPrimary()
            )
        } else if (item.badgeStrategy.isShown()) {
            Spacer(Modifier.width(12.dp))
            val coroutineScope = rememberCoroutineScope()
            // The badge text starts empty and is remembered across recompositions. The badge
            // therefore stays hidden until a non-empty value arrives.
            var badgeText by remember {
                mutableStateOf("")
            }
            // Badge text is loaded asynchronously from the badge strategy
            coroutineScope.launch {
                // A null result from getText becomes an empty string, which keeps the badge
                // hidden.
                badgeText = item.badgeStrategy.getText().orEmpty()
            }

            // The badge is drawn only for non-empty text, as a circle in the accent colour with
            // inverse text. badgeLayout shapes it before the 2dp inner padding is applied.
            if (badgeText.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .background(
                            shape = CircleShape,
                            color = KdsTheme.colors.accentLessProminent
                        )
                        .badgeLayout()
                        .padding(2.dp)
                        .testTag("NavigationItemRowBadge"),
                    text = badgeText,
                    color = KdsTheme.colors.getTextColorPrimaryInverse(),
                    style = KdsTheme.typography.bodyExtraSmall
                )
            }
        }
    }
}

/**
 * A null titleRes yields an empty header. The row then draws only an empty column with 2dp
 * padding, a small gap, instead of the title with 16dp padding around it.
 */
@Composable
internal fun GroupHeaderRow(group: Group) {
    val header = group.titleRes?.let { stringResource(id = it) }.orEmpty()

    // padding is applied before background, so the padding area is left unfilled and only the
    // inner area gets the drawer colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                if (header.isNotEmpty()) {
                    16.dp
                } else {
                    2.dp
                }
            )
            .background(KdsTheme.colors.getDrawerBackground())
            .testTag("NavigationGroupHeader"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (header.isNotEmpty()) {
            Text(
                text = header,
                color = KdsTheme.colors.getTextColorSecondary(),
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows the footer's version and trademark strings as given, centred and 4dp apart, with 32dp of
 * vertical padding inside the drawer background.
 */
@Composable
internal fun FooterRow(footer: Footer) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.getDrawerBackground())
            .padding(vertical = 32.dp)
            .testTag("NavigationFooter"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.testTag("NavigationFooterVersion"),
            text = footer.version,
            color = KdsTheme.colors.getTextColorPrimary(),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodySmall
        )
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier.testTag("NavigationFooterTrademark"),
            text = footer.tradeMark,
            color = KdsTheme.colors.getTextColorPrimary(),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyExtraSmall
        )
    }
}
