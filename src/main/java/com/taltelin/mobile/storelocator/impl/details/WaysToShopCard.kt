/*
 * Renders a store-details card offering a pickup or delivery order for a given modality type, with
 * an optional inline error message beneath it. The modality picks both the button label and the
 * icon, and a label is only produced for PICKUP and DELIVERY. Without a label the composable emits
 * nothing at all, not even the error message. Taps on the button are passed straight to the
 * caller's clickEvent callback.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.storelocator.impl.R

/**
 * The caller's modifier is applied to the Card only, not to the outer Column, so sizing from
 * outside affects the card but not the error row. The clickEvent callback defaults to a no-op.
 */
@Composable
fun WaysToShopCard(
    modalityType: ModalityType,
    modifier: Modifier = Modifier,
    showErrorMessage: Boolean = false,
    clickEvent: () -> Unit = {}
) {
    KdsTheme {

        // A null label marks a modality this card does not support, and that null gates all
        // rendering below.
        val buttonTxt: String? = when (modalityType) {
            ModalityType.PICKUP -> "Start Pickup Order"
            ModalityType.DELIVERY -> "Start Delivery Order"
            else -> null
        }

        // Painters are resolved before the label check, so each composition loads an icon even
        // when nothing is drawn.
        val iconPainter = when (modalityType) {
            ModalityType.PICKUP -> painterResource(R.drawable.kds_icons_pickup)
            ModalityType.DELIVERY -> painterResource(R.drawable.kds_icons_delivery)
            else -> painterResource(R.drawable.kds_icons_store)
        }

        // The error row sits inside this block, so showErrorMessage has no effect for unsupported
        // modalities.
        buttonTxt?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The error row is placed below the Card inside the Column, so it never draws over
                // the card's elevated surface.
                Card(
                    modifier = modifier,
                    backgroundColor = KdsTheme.colors.brandMoreProminent,
                    elevation = 4.dp
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = iconPainter,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                            tint = KdsTheme.colors.textColorPrimaryInverse
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The Row first lays out the fixed-width items (a 24dp icon and 8dp plus
                        // 2dp spacers), then splits the remaining width 3:7 between this text and
                        // the button. For example, 200dp left over gives the text 60dp and the
                        // button 140dp. Long display names are cut to one ellipsized line.
                        Text(
                            text = modalityType.displayName,
                            modifier = Modifier
                                .testTag("SD_WAYS_TO_SHOP_TEXT")
                                .weight(0.3f),
                            color = KdsTheme.colors.textColorPrimaryInverse,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = KdsTheme.typography.headerSmall
                        )

                        Spacer(modifier = Modifier.width(2.dp))

                        // The button's fillMaxWidth fills only the share its weight gives it. The
                        // label is the non-null buttonTxt taken from let.
                        KdsButton(
                            onClick = { clickEvent() },
                            modifier = Modifier
                                .testTag("SD_WAYS_TO_SHOP_BUTTON")
                                .weight(0.7f)
                                .fillMaxWidth(),
                            text = it,
                            style = KdsButtonStyle.INVERSE_ACCENT_PROMINENT_FILL
                        )
                    }
                }
                // The start padding of 16dp indents the message relative to the card's left edge.
                if (showErrorMessage) {
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 4.dp,
                                bottom = 4.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        KdsInlineMessage(
                            message = stringResource(id = R.string.store_locator_error_screen_message),
                            modifier = Modifier.testTag("SD_WAYS_TO_SHOP_ERROR_MESSAGE"),
                            style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview uses PICKUP with the error flag set, so it shows the card and the message together.
 */
@Preview
@Composable
fun WaysToShopCardPreview() {
    KdsTheme {
        WaysToShopCard(modalityType = ModalityType.PICKUP, showErrorMessage = true)
    }
}
