/*
 * Renders one tappable card for a customer service contact option, picking its icon and label from
 * the CustomerServiceType value. Both picks are `when` expressions over CALL, EMAIL and CHAT, and
 * the resolved label string is used as the visible text and as the icon's content description. A
 * tap anywhere on the card calls clickEvent. The two functions at the end show an EMAIL card
 * inside KdsTheme.
 */
package com.taltelin.mobile.customerfeedback.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceType

/**
 * Composable function to show customer services type section
 *
 * @param customerServiceType - Customer service type to decide if show phone, email or chat (includes image and title)
 * @param semanticsTestTag - Test tag applied to the card
 * @param clickEvent - Implement the action onClick
 */
@Composable
fun CustomerServiceTypeSection(customerServiceType: CustomerServiceType, semanticsTestTag: String, clickEvent: () -> Unit = {}) {
    // Used as an expression, this `when` must cover every CustomerServiceType, so a new enum value
    // will not compile until it gets a branch here and in the label lookup below.
    val imagePainterResource = when (customerServiceType) {
        CustomerServiceType.CALL -> painterResource(id = R.drawable.kds_icons_phone)
        CustomerServiceType.EMAIL -> painterResource(id = R.drawable.kds_icons_email)
        CustomerServiceType.CHAT -> painterResource(id = R.drawable.kds_icons_comment)
    }
    // The same string labels the card and describes the icon, so screen readers and sighted users
    // get identical wording.
    val imageAccessibilityResource = when (customerServiceType) {
        CustomerServiceType.CALL -> stringResource(id = R.string.customer_service_call_btn)
        CustomerServiceType.EMAIL -> stringResource(id = R.string.customer_service_email_btn)
        CustomerServiceType.CHAT -> stringResource(id = R.string.customer_service_live_chat_btn)
    }

    // Modifier order matters here: padding comes before clickable, so the 8dp side margins fall
    // outside the tap area, and the test tag lands on the clickable node.
    Card(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .clickable(onClick = clickEvent)
            .semantics { testTag = semanticsTestTag },
        shape = RoundedCornerShape(4.dp),
        backgroundColor = KdsTheme.colors.appBackground,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = imagePainterResource,
                contentDescription = imageAccessibilityResource,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = imageAccessibilityResource,
                style = KdsTheme.typography.headerSmall
            )
            // Only CHAT gets a trailing icon. The Column fills the width left after the icon,
            // spacer and text, and End alignment pushes the icon to the right edge.
            if (customerServiceType == CustomerServiceType.CHAT) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // A null contentDescription marks this icon as decorative, so accessibility
                    // services announce only the label.
                    Icon(
                        painter = painterResource(id = R.drawable.kds_icons_external),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows an EMAIL card with an empty test tag and the default no-op click handler.
 */
@Composable
fun CustomerServiceTypeSectionPreview() {
    KdsTheme {
        CustomerServiceTypeSection(CustomerServiceType.EMAIL, "")
    }
}

/**
 * Uses the same KdsTheme call and EMAIL card as the preview above.
 */
@Composable
fun CustomerServiceTypeSectionPreviewDarkMode() {
    KdsTheme {
        CustomerServiceTypeSection(CustomerServiceType.EMAIL, "")
    }
}
