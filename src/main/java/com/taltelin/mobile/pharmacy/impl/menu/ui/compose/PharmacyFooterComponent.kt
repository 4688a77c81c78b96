/*
 * Renders the pharmacy menu footer as a centered column of links, with the set of links depending
 * on sign-in state and banner. The public composable chooses the items and wires each click.
 * In-app items first pass the tapped item's display text to the analytics callback, then start an
 * Activity from an Intent built by the navigation helper. External links instead hand their title
 * and URL to bannerizeUrl. Three private composables lay out the item variants, and shown items
 * are separated by 24dp spacers.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyFooterItem

@Composable
fun PharmacyFooterComponent(
    authorized: Boolean,
    isHarrisTeeterBanner: Boolean,
    handleFooterNavigationAnalytics: (usageContext: String) -> Unit,
    bannerizeUrl: (
        title: String,
        navTitle: Int?,
        link: String
    ) -> Unit,
    pharmacyNavigator: PharmacyNavigationHelper,
    signOut: () -> Unit,
) {
    // The context is read once during composition and captured by the click lambdas, which later
    // use it to resolve the FAQ topic string and to start activities.
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.neutralMostSubtle)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Signed-out users see the sign-up link first. Its spacer sits inside the branch, so no
        // extra gap appears when the link is hidden.
        if (!authorized) {
            FooterExternalLink(
                footerItem = PharmacyFooterItem.HowToSignUp,
                bannerizeUrl = bannerizeUrl
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        FooterExternalLink(
            footerItem = PharmacyFooterItem.HowToPayOnline,
            bannerizeUrl = bannerizeUrl
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The FAQ item reports analytics before it builds the Intent. The topic string is resolved
        // from resources at click time, not during composition.
        FooterVerticalStackedLink(
            footerItem = PharmacyFooterItem.FAQ,
            footerItemClicked = { usageContext ->
                handleFooterNavigationAnalytics(usageContext)

                val faqTopic = context.getString(R.string.faq_topic_pharmacy)

                context.startActivity(pharmacyNavigator.getFAQIntent(context, faqTopic))
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Customer service uses the stacked layout, so any header sits above the link text rather
        // than beside it.
        FooterItemStacked(
            footerItem = PharmacyFooterItem.CustomerService,
            footerItemClicked = { usageContext ->
                handleFooterNavigationAnalytics(usageContext)

                context.startActivity(pharmacyNavigator.getCustomerServiceIntent(context))
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The feedback item is left out for the Harris Teeter banner. Its trailing spacer is
        // inside the same branch, so the spacing stays even either way.
        if (!isHarrisTeeterBanner) {
            FooterItemStacked(
                footerItem = PharmacyFooterItem.Feedback,
                footerItemClicked = { usageContext ->
                    handleFooterNavigationAnalytics(usageContext)

                    context.startActivity(pharmacyNavigator.getAppFeedbackIntent(context))
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // The privacy notice is the last link and has no trailing spacer. Any gap below it comes
        // only from the logout branch.
        FooterExternalLink(
            footerItem = PharmacyFooterItem.HIPAANoticeOfPrivacyPractice,
            bannerizeUrl = bannerizeUrl
        )

        // The logout button appears only when signed in, at 70% of the footer width. It calls
        // signOut directly, with no analytics event.
        if (authorized) {
            Spacer(modifier = Modifier.height(24.dp))
            KdsButton(
                modifier = Modifier.fillMaxWidth(0.7f),
                text = stringResource(id = R.string.common_logout),
                onClick = signOut
            )
        }
    }
}

/**
 * Stacks an optional header above the accent-colored link text, both centered. The whole column is
 * clickable and reports displayText as the usage context. The 4dp spacer is emitted even when the
 * header is null.
 */
@Composable
private fun FooterItemStacked(footerItem: PharmacyFooterItem, footerItemClicked: (usageContext: String) -> Unit) {

    val header = footerItem.header?.let { stringResult(it) }
    val displayText = stringResult(footerItem.displayText)

    Column(
        modifier = Modifier.clickable { footerItemClicked(displayText) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        header?.let {
            Text(
                text = it,
                style = KdsTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = displayText,
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Places an optional header and the link text side by side in a Row with 4dp spacing. The header
 * string is resolved inline, while displayText is resolved once so the click reports the same text
 * that is shown.
 */
@Composable
private fun FooterVerticalStackedLink(footerItem: PharmacyFooterItem, footerItemClicked: (usageContext: String) -> Unit) {
    val displayText: String = stringResult(footerItem.displayText)
    Row(
        modifier = Modifier.clickable { footerItemClicked(displayText) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        footerItem.header?.let {
            Text(
                text = stringResult(it),
                style = KdsTheme.typography.bodySmall
            )
        }

        Text(
            text = displayText,
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall
        )
    }
}

/**
 * Draws bold link text followed by an external-link icon. A click forwards the display text as the
 * title, null as navTitle, and the resolved URL to bannerizeUrl.
 */
@Composable
private fun FooterExternalLink(
    footerItem: PharmacyFooterItem,
    bannerizeUrl: (
        title: String,
        navTitle: Int?,
        link: String
    ) -> Unit,
) {
    val displayText = stringResult(footerItem.displayText)
    val footerLink = footerItem.externalLink?.let { stringResult(it) }
    Row(
        modifier = Modifier.clickable {
            // When the item has no externalLink, the row is still clickable but the click does
            // nothing.
            footerLink?.let{ link ->
                bannerizeUrl(
                    displayText,
                    null,
                    link
                )
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = displayText,
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold
        )

        Icon(
            painter = painterResource(id = R.drawable.kds_icons_external),
            contentDescription = stringResource(id = R.string.external_link_icon),
            tint = KdsTheme.colors.accentLessProminent
        )
    }
}
