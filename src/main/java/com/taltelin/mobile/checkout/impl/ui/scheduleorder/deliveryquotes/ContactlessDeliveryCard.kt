/*
 * Renders a checkout card with a bold header followed by one of two bodies, chosen by
 * showAgeRestrictionWarning. When the flag is true, the body is a single alert-state inline
 * message. When it is false, the body is a sub-header, a checkbox and a light footer text. The
 * checkbox keeps its own checked state inside the composable and reports every change to the
 * caller through leaveAtDoorClicked. A preview renders the checkbox variant inside KdsTheme.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.R

@Composable
public fun ContactlessDeliveryCard(
    showAgeRestrictionWarning: Boolean,
    leaveAtDoorClicked: (Boolean) -> Unit,
) {
    // This one resolved string is both the checkbox's visible label and its accessibility
    // contentDescription, so editing the resource changes both.
    val checkboxContentDescription = stringResource(
        id = R.string.instacart_touchless_delivery_checkbox_text
    )

    // The state starts false and no parameter can seed it, so the caller learns the value only
    // from leaveAtDoorClicked. Each toggle sets this state first and then invokes the callback, so
    // the checkbox redraws whatever the caller does. It is declared above the branch, so it keeps
    // its value while the warning hides the checkbox. It resets to false, without a callback, only
    // if the whole card leaves composition.
    var isChecked by remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(8.dp)

    // The 8dp horizontal and 16dp vertical padding is applied before fillMaxWidth, so it acts as
    // margin outside the card rather than inset inside it.
    KdsCard(
        shape = shape,
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary,
        elevation = 2.dp,
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth()
            .semantics {
                // Each testTag gives its element a stable identifier for finding it in UI tests,
                // so renaming a tag means updating anything that looks it up.
                testTag = "CheckoutQuotes_contactless_delivery_card"
            },
    ) {
        // Texts get 8dp from this padding plus their own 8dp horizontal padding, for a 16dp inset.
        // The checkbox adds none, so its inset is 8dp.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header Text
            val headerText = stringResource(
                id = R.string.instacart_touchless_delivery_header,
            )
            Text(
                text = headerText,
                style = KdsTheme.typography.headerSmall,
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                    )
                    .semantics {
                        testTag = "CheckoutQuotes_contactless_delivery_card_header"
                    },
                fontWeight = FontWeight.ExtraBold,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Age restriction warning replaces the sub-header, checkbox and footer
            if (showAgeRestrictionWarning) {
                // This uses the non-interactive subtle-fill style with ALERT state, and it is the
                // only content under the header in this branch.
                KdsInlineMessage(
                    message = stringResource(
                        id = R.string.contact_less_delivery_age_restricted_products_warning
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .semantics {
                            testTag = "CheckoutQuotes_contactless_delivery_age_restriction"
                        },
                    style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
                    state = ValidationMessageState.ALERT
                )
                // This gap keeps 8dp below the message. The other branch ends at the footer text
                // with no trailing spacer.
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                // Default Sub-header Text
                val subHeaderText = stringResource(
                    id = R.string.instacart_touchless_delivery_sub_header,
                )
                Text(
                    text = subHeaderText,
                    style = KdsTheme.typography.bodyExtraSmall,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                        )
                        .semantics {
                            testTag = "CheckoutQuotes_contactless_delivery_sub_header"
                        },
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Checkbox Text
                KdsCheckbox(
                    onCheckedChange = {
                        isChecked = it
                        leaveAtDoorClicked(it)
                    },
                    checked = isChecked,
                    labelTextStyle = KdsTheme.typography.bodySmall,
                    modifier = Modifier
                        .padding(0.dp)
                        .semantics {
                            // The label text is set again as the contentDescription, so
                            // accessibility services announce the same wording that is shown on
                            // screen.
                            contentDescription = checkboxContentDescription
                            testTag = "CheckoutQuotes_contactless_delivery_checkbox"
                        },
                    label = checkboxContentDescription,
                )

                // At 16dp, this gap is twice the other spacers and sets the footer apart from the
                // checkbox.
                Spacer(modifier = Modifier.height(16.dp))

                // Footer Text
                val footerText = stringResource(
                    id = R.string.instacart_touchless_terms_and_conditions,
                )
                Text(
                    text = footerText,
                    style = KdsTheme.typography.bodyExtraSmall,
                    fontWeight = FontWeight.Light,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                        )
                        .semantics {
                            testTag = "CheckoutQuotes_contactless_delivery_footer"
                        },
                )
            }
        }
    }
}

@Preview(name = "Contact-less Delivery Quote Card")
@Composable
public fun ContactlessDeliveryCardPreview() {
    KdsTheme {
        // Passing false shows the sub-header, checkbox and footer. The no-op callback means
        // toggling in the preview only changes local state.
        ContactlessDeliveryCard(
            showAgeRestrictionWarning = false,
            leaveAtDoorClicked = {},
        )
    }
}
