/*
 * Renders a location-permission explanation screen in Jetpack Compose. The body holds a map badge,
 * a title, explanatory text, four feature rows and a "how it works" link, and it sits above a
 * full-width continue button. LocationPermissionScreen is the public entry point. It stacks a
 * weighted, scrollable column holding LocationPermissionScreenContent over
 * LocationPermissionFooter, so the body scrolls while the button stays below it. The screen keeps
 * no state of its own, and both user actions go back to the caller through the two lambdas it
 * receives.
 */
package com.taltelin.mobile.locationconsent.impl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.locationconsent.impl.R

/**
 * Emits its children with no layout container of its own, so they stack vertically only because
 * the caller invokes it inside a Column scope. Moving the call outside a Column would change how
 * these pieces are placed.
 */
@Composable
private fun LocationPermissionScreenContent(
    onHowItWorksClicked: () -> Unit
) {
    Spacer(modifier = Modifier.size(24.dp))
    // A 120dp rounded white tile centering a 72dp image leaves a 24dp margin on every side, since
    // (120 - 72) / 2 = 24.
    Box(
        modifier = Modifier
            .size(120.dp)
            .background(
                KdsTheme.colors.surfaceWhite,
                shape = RoundedCornerShape(32.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.kds_accent_icons_map),
            contentDescription = stringResource(R.string.location_permission_map_icon_desc),
            modifier = Modifier.size(72.dp)
        )
    }
    Spacer(modifier = Modifier.size(24.dp))
    Text(
        text = stringResource(R.string.location_permission_title),
        fontWeight = FontWeight.Bold,
        style = KdsTheme.typography.headerExtraLarge
    )

    Spacer(modifier = Modifier.size(24.dp))
    // Top alignment keeps the 24dp location icon level with the first line of the multi-line body
    // text rather than centered against the whole column.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_android_current_location),
            contentDescription = stringResource(R.string.location_permission_location_icon_desc),
            modifier = Modifier
                .size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Everything in this column is indented past the icon by 24dp of icon plus 8dp of gap,
        // 32dp in all, so the body text and feature rows share one left edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.location_permission_body),
                lineHeight = 20.sp,
                style = KdsTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.size(24.dp))

            // Each feature row takes a string, a drawable and a content-description resource ID.
            // Rows are 16dp apart, while larger sections use 24dp, so the four rows read as one
            // group.
            PermissionFeatureRow(
                textId = R.string.location_permission_store_locator_text,
                iconId = R.drawable.kds_icons_map,
                contentDescriptionId = R.string.location_permission_store_locator_icon
            )

            Spacer(modifier = Modifier.size(16.dp))

            PermissionFeatureRow(
                textId = R.string.location_permission_in_store_text,
                iconId = R.drawable.kds_icons_shop_in_store,
                contentDescriptionId = R.string.location_permission_in_store_icon
            )

            Spacer(modifier = Modifier.size(16.dp))

            PermissionFeatureRow(
                textId = R.string.location_permission_pickup_text,
                iconId = R.drawable.kds_icons_pickup,
                contentDescriptionId = R.string.location_permission_pickup_icon
            )

            Spacer(modifier = Modifier.size(16.dp))

            PermissionFeatureRow(
                textId = R.string.location_permission_fuel_center_text,
                iconId = R.drawable.kds_icons_fuel_pump,
                contentDescriptionId = R.string.location_permission_fuel_center_icon
            )
        }
    }

    Spacer(modifier = Modifier.size(24.dp))

    Text(
        text = stringResource(R.string.location_permission_footer_text),
        lineHeight = 20.sp,
        style = KdsTheme.typography.bodyMedium
    )
    Spacer(modifier = Modifier.size(16.dp))
    // The clickable modifier sits on the whole Row, so tapping either the label or the arrow
    // triggers the same onHowItWorksClicked callback.
    Row(
        modifier = Modifier.clickable {
            onHowItWorksClicked()
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.location_consent_how_it_works),
            color = KdsTheme.colors.brandMoreProminent,
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.size(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_right_arrow),
            contentDescription = stringResource(R.string.location_consent_how_it_works_icon_desc),
            tint = KdsTheme.colors.brandMoreProminent
        )
    }
}

/**
 * The button fills the width left by the parent's 32dp horizontal padding. The trailing 24dp
 * spacer keeps it off the bottom edge of the screen.
 */
@Composable
private fun LocationPermissionFooter(
    onContinueClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KdsButton(
            onClick = onContinueClicked,
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.location_permission_footer_btn),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL
        )

        Spacer(modifier = Modifier.size(24.dp))
    }
}

@Composable
fun LocationPermissionScreen(
    onHowItWorksClicked: () -> Unit,
    onContinueClicked: () -> Unit
) {
    // The background is applied on the outermost column, so the brand color also covers the 32dp
    // side padding added by the inner column.
    Column(
        modifier = Modifier.background(KdsTheme.colors.brandMostSubtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal padding applies to both the scrolling body and the footer, keeping their
        // edges aligned.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With weight(1f), this column gets only the height left after its unweighted sibling,
            // the footer, is measured, so the button is not pushed away by long content.
            // verticalScroll then scrolls the overflow inside that space, and rememberScrollState
            // keeps the position across recompositions.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LocationPermissionScreenContent(onHowItWorksClicked)
            }
            LocationPermissionFooter(
                onContinueClicked
            )
        }
    }
}

/**
 * Wraps the screen in KdsTheme so the theme colors and typography it reads resolve, and passes
 * no-op lambdas because no navigation happens here.
 */
@Composable
@Suppress("MagicNumber", "Unused")
private fun PreviewLocationPermissionScreen() {
    KdsTheme {
        LocationPermissionScreen(
            onHowItWorksClicked = {},
            onContinueClicked = {}
        )
    }
}
