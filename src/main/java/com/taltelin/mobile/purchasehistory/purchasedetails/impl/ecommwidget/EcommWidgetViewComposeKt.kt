/*
 * Draws a promotional card with an image, a title, a subtitle and two equal-width buttons for
 * pickup and delivery shopping. The card's background, border and button style all branch on the
 * same dark-mode check, which combines LocalUIMode with the system theme, so these three choices
 * must be changed together. The widget keeps no state; button taps go straight to the caller's two
 * callbacks. A preview renders it inside KdsTheme with empty callbacks.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.ui.extensions.isDarkMode

@Composable
fun EcommWidgetViewCompose(
    onPickupClicked: () -> Unit,
    onDeliveryClicked: () -> Unit,
) {
    // In dark mode the card takes appBackground, the same colour the outer modifier paints behind
    // it, so the border built next is what separates the card from its surroundings.
    val backgroundColor =
        if (LocalUIMode.current.isDarkMode(
                isSystemInDarkTheme()
            )
        ) {
            KdsTheme.colors.appBackground
        } else {
            KdsTheme.colors.brandMoreProminent
        }

    // The border only exists in dark mode; in light mode this is the empty Modifier, so the later
    // then() call adds nothing.
    val cardModifier = if (LocalUIMode.current.isDarkMode(
            isSystemInDarkTheme()
        )
    ) {
        Modifier.border(4.dp, color = KdsTheme.colors.accentMoreProminent, shape = RoundedCornerShape(8.dp))
    } else {
        Modifier
    }

    // Modifier order matters: the background fills the whole area first, then the 16dp padding
    // insets everything after it, so the border is drawn around the inset card rather than the
    // outer edge.
    KdsCard(
        modifier = Modifier
            .background(KdsTheme.colors.appBackground)
            .padding(16.dp)
            .then(cardModifier),
        backgroundColor = backgroundColor
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services. Because padding follows size, the 4dp top inset shrinks the drawn
                // image inside its fixed bounds instead of enlarging the slot.
                Image(
                    painter = painterResource(id = R.drawable.ecomm_kroji),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.kds_size_image_icon_accent_large))
                        .padding(top = 4.dp),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both texts use surfaceWhite whatever the mode; only the card background and
                    // button style change with dark mode.
                    Text(
                        text = stringResource(id = R.string.ecomm_widget_title),
                        style = KdsTheme.typography.headerMedium,
                        color = KdsTheme.colors.surfaceWhite,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.ecomm_widget_subtitle),
                        color = KdsTheme.colors.surfaceWhite
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            // fillMaxWidth gives the row a definite width, and weight(1f) on each button splits
            // whatever the 16dp spacer leaves. For example, a 300dp row gives each button (300 -
            // 16) / 2 = 142dp.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Light mode uses the inverse style because the card sits on brandMoreProminent
                // there, not on the app background.
                val buttonStyle = if (LocalUIMode.current.isDarkMode(
                        isSystemInDarkTheme()
                    )
                ) {
                    KdsButtonStyle.ACCENT_PROMINENT_FILL
                } else {
                    KdsButtonStyle.INVERSE_ACCENT_PROMINENT_FILL
                }
                KdsButton(
                    modifier = Modifier.weight(1f),
                    textRes = R.string.ecomm_widget_shop_pickup,
                    style = buttonStyle,
                    size = ComponentSize.COMPACT,
                    onClick = onPickupClicked,
                )
                Spacer(modifier = Modifier.width(16.dp))
                KdsButton(
                    modifier = Modifier.weight(1f),
                    textRes = R.string.ecomm_widget_shop_delivery,
                    style = buttonStyle,
                    size = ComponentSize.COMPACT,
                    onClick = onDeliveryClicked,
                )
            }
        }
    }
}

@Preview
@Composable
private fun EcommWidgetViewPreview() {
    // KdsTheme must wrap the widget because the widget reads KdsTheme.colors and
    // KdsTheme.typography while composing.
    KdsTheme {
        EcommWidgetViewCompose(
            onPickupClicked = {},
            onDeliveryClicked = {},
        )
    }
}
