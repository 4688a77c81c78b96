/*
 * Renders a full-screen explanation of how location is used: a back arrow above a padded,
 * vertically scrolling column holding a title, a body, five titled sections, a footer and three
 * external link rows. The back arrow calls the caller's onBackClicked, and each link row passes
 * its address to openLink, which starts a webpage intent from the composition's Context. Two link
 * addresses come from string resources, and the third is supplied by the caller as
 * bannerPrivacyUri. A private composable wraps the screen in KdsTheme with an empty banner
 * address.
 */
package com.taltelin.mobile.locationconsent.impl.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.locationconsent.impl.R
import com.taltelin.mobile.util.IntentUtil

/**
 * Location How it Works Screen.
 *
 * @param bannerPrivacyUri URI for banner privacy link
 * @param onBackClicked Trigger when the back button is clicked.
 */
@Composable
internal fun HowItWorksScreen(
    bannerPrivacyUri: String,
    onBackClicked: () -> Unit,
) {
    // The Context is read here because LocalContext.current is only readable during composition,
    // while the clickable lambdas below run later, on a click.
    val context = LocalContext.current
    // stringResource is itself composable, so both addresses are resolved here and captured by the
    // click lambdas, which could not call it.
    val googleMapsTosUri = stringResource(R.string.location_hiw_google_maps_tos_url)
    val googlePrivacyUri = stringResource(R.string.location_hiw_google_privacy_url)

    // The back arrow sits in this outer column but outside the scrolling one, so it stays in place
    // while the content scrolls. Both columns add 24.dp padding, so the scrolling content is inset
    // 48.dp from the screen edge, while the arrow is inset 24.dp.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back Button
        Icon(
            painter = painterResource(R.drawable.kds_icons_left_arrow),
            contentDescription = stringResource(R.string.location_hiw_back_cd),
            modifier = Modifier
                .size(36.dp)
                .clickable { onBackClicked() },
            tint = KdsTheme.colors.accentLessProminentInteraction,
        )

        // padding is applied before verticalScroll, so the 24.dp inset belongs to the fixed
        // viewport and does not scroll away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                text = stringResource(R.string.location_hiw_title),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.headerLarge,
            )

            // The spacers set the vertical rhythm: 12.dp between the title and the body, and 24.dp
            // around the block of sections and between the link rows.
            Spacer(modifier = Modifier.height(12.dp))

            // Body
            Text(text = stringResource(R.string.location_hiw_body))

            Spacer(modifier = Modifier.height(24.dp))

            // Store Locator Section
            HowItWorksSection(
                title = stringResource(R.string.location_hiw_store_locator_title),
                body = stringResource(R.string.location_hiw_store_locator_body),
            )

            // In Store Section
            HowItWorksSection(
                title = stringResource(R.string.location_hiw_in_store_title),
                body = stringResource(R.string.location_hiw_in_store_body),
            )

            // Pick-up & Delivery Section
            HowItWorksSection(
                title = stringResource(R.string.location_hiw_pickup_title),
                body = stringResource(R.string.location_hiw_pickup_body),
            )

            // Fuel Section
            HowItWorksSection(
                title = stringResource(R.string.location_hiw_fuel_title),
                body = stringResource(R.string.location_hiw_fuel_body),
            )

            // Section on switching modality
            HowItWorksSection(
                title = stringResource(R.string.location_hiw_modality_title),
                body = stringResource(R.string.location_hiw_modality_body),
            )

            // How it Works Footer
            Text(text = stringResource(R.string.location_hiw_footer))

            Spacer(modifier = Modifier.height(24.dp))

            // Google Maps ToS
            Row(
                modifier = Modifier.clickable {
                    // The whole row, text and icon together, is the click target, so tapping
                    // either one opens the link.
                    openLink(googleMapsTosUri, context)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.location_hiw_google_maps_tos),
                    color = KdsTheme.colors.accentLessProminentInteraction,
                )
                // The external-link icon is tinted with the same accent color as the text, marking
                // the row as one link that leaves the app.
                Icon(
                    painter = painterResource(R.drawable.kds_icons_external),
                    contentDescription = stringResource(R.string.location_hiw_google_maps_tos),
                    modifier = Modifier
                        .size(24.dp),
                    tint = KdsTheme.colors.accentLessProminentInteraction,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Google Privacy
            Row(
                modifier = Modifier.clickable {
                    openLink(googlePrivacyUri, context)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.location_hiw_google_privacy),
                    color = KdsTheme.colors.accentLessProminentInteraction,
                )
                Icon(
                    painter = painterResource(R.drawable.kds_icons_external),
                    contentDescription = stringResource(R.string.location_hiw_google_privacy),
                    modifier = Modifier
                        .size(24.dp),
                    tint = KdsTheme.colors.accentLessProminentInteraction,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Banner Privacy
            Row(
                modifier = Modifier.clickable {
                    // The caller's address is passed through unchanged. Unlike the two Google
                    // addresses, it is not read from resources, so what opens depends entirely on
                    // the value given to HowItWorksScreen.
                    openLink(bannerPrivacyUri, context)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.location_hiw_taltelin_privacy),
                    color = KdsTheme.colors.accentLessProminentInteraction,
                )
                Icon(
                    painter = painterResource(R.drawable.kds_icons_external),
                    contentDescription = stringResource(R.string.location_hiw_taltelin_privacy),
                    modifier = Modifier
                        .size(24.dp),
                    tint = KdsTheme.colors.accentLessProminentInteraction,
                )
            }
        }
    }
}

/**
 * All three link rows share this helper. IntentUtil turns the address into an intent for opening a
 * webpage, and it is launched from the Context captured during composition.
 */
private fun openLink(uri: String, context: Context) {
    context.startActivity(
        IntentUtil.buildIntentForOpeningWebpage(
            uri,
        ),
    )
}

/**
 * Wrapping the screen in KdsTheme lets the KdsTheme.colors and KdsTheme.typography lookups
 * resolve. The trailing lambda fills onBackClicked and does nothing when the arrow is tapped.
 */
@Composable
private fun PreviewLocationHowItWorksScreen() {
    KdsTheme {
        // With an empty bannerPrivacyUri, the third row still renders, and tapping it passes the
        // empty string to openLink.
        HowItWorksScreen(bannerPrivacyUri = "") {}
    }
}
