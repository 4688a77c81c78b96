/*
 * Renders a location consent screen from a LocationConsentData bundle of resource ids and three
 * caller callbacks. LocationConsentScreen stacks a scrolling content area over a fixed footer. The
 * content shows an icon tile, a heading, body text and a tappable "how it works" row. The footer
 * shows the positive and negative buttons. The only state kept here is the scroll position; every
 * user action is passed straight to the caller's lambdas.
 */
package com.taltelin.mobile.locationconsent.impl.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.locationconsent.impl.R
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentData

/**
 * Composable to display the content of the location consent screen.
 *
 * @param locationConsentData Data to display the location consent screen content with.
 * @param onHowItWorksClicked Callback invoked when 'how it works' is clicked.
 */
@Composable
private fun LocationConsentScreenContent(
    locationConsentData: LocationConsentData,
    onHowItWorksClicked: () -> Unit
) {
    // Image.
    Spacer(modifier = Modifier.size(24.dp))
    // The content emits its elements with no container of its own, so the scrolling Column that
    // calls it stacks them from the top. The 120dp rounded tile centres a 72dp icon, leaving (120
    // - 72) / 2 = 24dp of surface on each side.
    Box(
        modifier = Modifier
            .size(120.dp)
            .background(KdsTheme.colors.surfaceWhite, RoundedCornerShape(32.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The content description comes from a fixed string, not from the data, so every iconRes
        // shares the same accessibility label.
        Image(
            painter = painterResource(locationConsentData.iconRes),
            contentDescription = stringResource(R.string.location_consent_icon_content_desc),
            modifier = Modifier.size(72.dp)
        )
    }

    // Heading.
    Spacer(modifier = Modifier.size(24.dp))
    // Heading and body text are resolved from resource ids in the data, so callers pick the
    // wording by passing ids, not strings; each is preceded by a 24dp gap.
    Text(
        text = stringResource(locationConsentData.headerRes),
        fontWeight = FontWeight.Bold,
        style = KdsTheme.typography.headerExtraLarge
    )

    // Body.
    Spacer(modifier = Modifier.size(24.dp))
    // The explicit lineHeight overrides whatever line height bodyMedium carries, giving 20sp line
    // spacing.
    Text(
        text = stringResource(locationConsentData.bodyRes),
        lineHeight = 20.sp,
        style = KdsTheme.typography.bodyMedium
    )

    // How this works.
    Spacer(modifier = Modifier.size(16.dp))
    // The clickable modifier sits on the Box around the whole row, so the label, the 8dp gap and
    // the arrow form a single tap target that just forwards to onHowItWorksClicked.
    Box(
        modifier = Modifier.clickable(
            onClick = { onHowItWorksClicked.invoke() }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.location_consent_how_it_works),
                color = KdsTheme.colors.brandMoreProminent,
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The arrow is tinted with the same brandMoreProminent colour as the label, so the two
            // read as one link.
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_right_arrow),
                contentDescription = stringResource(
                    R.string.location_consent_how_it_works_icon_desc
                ),
                tint = KdsTheme.colors.brandMoreProminent
            )
        }
    }
}

/**
 * Composable to display the location consent screen footer.
 *
 * @param positiveButtonTextRes Resource id of the positive button text.
 * @param negativeButtonTextRes Resource id of the negative button text.
 * @param positiveButtonOnCLick Callback invoked when 'positive' button is clicked.
 * @param negativeButtonOnCLick Callback invoked when 'negative' button is clicked.
 */
@Composable
private fun LocationConsentFooter(
    @StringRes positiveButtonTextRes: Int,
    @StringRes negativeButtonTextRes: Int,
    positiveButtonOnCLick: () -> Unit,
    negativeButtonOnCLick: () -> Unit,
) {
    // Both buttons fill the footer's width and share no spacer between them; the
    // ACCENT_PROMINENT_FILL style marks the positive choice as primary, while the negative uses
    // the minimal style.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KdsButton(
            onClick = positiveButtonOnCLick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(positiveButtonTextRes),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL
        )
        KdsButton(
            onClick = negativeButtonOnCLick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(negativeButtonTextRes),
            style = KdsButtonStyle.BRAND_PROMINENT_MINIMAL
        )
        // The trailing spacer keeps 24dp between the last button and the bottom edge of the
        // screen.
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * Location consent screen.
 *
 * @param locationConsentData Data to display the location consent screen content with.
 * @param onHowItWorksClicked Callback invoked when 'how it works' is clicked.
 * @param positiveButtonOnCLick Callback invoked when 'positive' button is clicked.
 * @param negativeButtonOnCLick Callback invoked when 'negative' button is clicked.
 */
@Composable
fun LocationConsentScreen(
    locationConsentData: LocationConsentData,
    onHowItWorksClicked: () -> Unit,
    positiveButtonOnCLick: () -> Unit,
    negativeButtonOnCLick: () -> Unit
) {
    // The outer Column paints the brandMostSubtle background before any padding is applied, so the
    // colour spans the full width while the 32dp horizontal padding only insets the inner column.
    Column(
        modifier = Modifier.background(KdsTheme.colors.brandMostSubtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Layout box.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The content Column's weight(1f) makes it measured after the footer, taking the
                // height left over; the content scrolls within that space, and the footer sits
                // outside the scroll so both buttons stay in view.
                LocationConsentScreenContent(
                    locationConsentData,
                    onHowItWorksClicked
                )
            }

            // Footer.
            LocationConsentFooter(
                positiveButtonTextRes = locationConsentData.positiveButtonTextRes,
                negativeButtonTextRes = locationConsentData.negativeButtonTextRes,
                positiveButtonOnCLick = positiveButtonOnCLick,
                negativeButtonOnCLick = negativeButtonOnCLick
            )
        }
    }
}

@Preview
@Composable
private fun PreviewLocationConsentScreen() {
    KdsTheme {
    }
}
