/*
 * Draws a full-width error card for the delivery-quotes step of order scheduling. The card shows a
 * warning icon, an optional reason message and a "back to cart" button. The only behaviour is the
 * button's click, which is forwarded to the supplied error interface, so the composable keeps no
 * state of its own. Two preview functions render it with a stub interface and a fixed sample
 * message.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.R

/**
 * Stateless composable. What happens after the error, such as navigation, is decided entirely by
 * the implementation of the interface passed in.
 */
@Composable
fun DeliveryQuotesErrorScreen(
    instacartAlcoholDeliveryError: InstacartAlcoholDeliveryErrorInterface,
    errorReason: String? = null
) {
    // Everything is wrapped in KdsTheme so that the KdsTheme.colors and KdsTheme.typography
    // lookups below resolve inside a theme scope.
    KdsTheme {
        Box(
            modifier = Modifier.background(colorResource(id = R.color.kds_brand_color_taltelin_primary)),
            contentAlignment = Alignment.TopStart
        ) {
            // The bottom padding is 48dp against 16dp on the other sides, so more of the
            // brand-coloured Box shows below the card than around it.
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 48.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = KdsTheme.colors.cardBackground,
                contentColor = KdsTheme.colors.textColorPrimary,
                elevation = 4.dp
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The null contentDescription means accessibility services skip the icon,
                    // leaving the text below to carry the message.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.kds_icons_warning
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .size(32.dp)
                    )

                    // A null errorReason becomes an empty string, so the Text still keeps its 8dp
                    // top and 32dp side padding but shows nothing.
                    Text(
                        text = errorReason ?: "",
                        modifier = Modifier
                            .padding(
                                start = 32.dp,
                                top = 8.dp,
                                end = 32.dp,
                            ),
                        textAlign = TextAlign.Center,
                        style = KdsTheme.typography.bodySmall
                    )

                    // The click handler only calls backToCart, so tapping repeatedly calls it once
                    // per tap.
                    KdsButton(
                        onClick = {
                            instacartAlcoholDeliveryError.backToCart()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 32.dp,
                                top = 24.dp,
                                end = 32.dp,
                                bottom = 16.dp
                            ),
                        text = stringResource(R.string.checkout_back_to_cart),
                        style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                        size = ComponentSize.COMPACT,
                    )
                }
            }
        }
    }
}

@Composable
fun DeliveryQuotesErrorScreenPreview() {
    // Sample call with the stub interface and a fixed English message in place of a
    // server-supplied reason.
    DeliveryQuotesErrorScreen(
        InstacartAlcoholDeliveryErrorInterfaceStub,
        "Something went wrong, Please try again later"
    )
}

@Composable
fun DeliveryQuotesErrorScreenDarkPreview() {
    // Passes the same stub and message as the preview above and sets no theme of its own.
    DeliveryQuotesErrorScreen(
        InstacartAlcoholDeliveryErrorInterfaceStub,
        "Something went wrong, Please try again later"
    )
}
