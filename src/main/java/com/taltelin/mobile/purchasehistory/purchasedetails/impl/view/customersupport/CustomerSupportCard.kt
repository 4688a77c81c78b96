/*
 * Draws a full-width card with a leading icon, a title and body text from string resources, and a
 * trailing right caret, and calls the caller's onClick when the card is tapped. Test tags from
 * CustomerSupportCardTestTags mark the card, both texts and the leading icon so UI tests can find
 * them; the caret has no tag. Both icons pass a null content description, so accessibility
 * services skip them.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.customersupport

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@Composable
internal fun CustomerSupportCard(onClick: () -> Unit) {
    // Padding comes before clickable, so the 8 dp side and 4 dp vertical margins stay outside the
    // tap area and ripple. The test tag comes last, so it lands on the clickable region.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onClick)
            .testTag(CustomerSupportCardTestTags.BASE),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        // Arrangement.spacedBy puts 16 dp between the three children: icon, text column and caret.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CustomerSupportIcon()

            // weight(1f) gives the column whatever width the icon and caret leave over, so long
            // copy wraps instead of pushing the caret off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.testTag(CustomerSupportCardTestTags.HEADER_TEXT),
                    text = stringResource(id = R.string.customer_support_title),
                    color = KdsTheme.colors.textColorPrimary,
                    style = KdsTheme.typography.headerSmall,
                )
                Text(
                    modifier = Modifier.testTag(CustomerSupportCardTestTags.INFORMATIONAL_COPY),
                    text = stringResource(id = R.string.customer_support_body),
                    color = KdsTheme.colors.textColorPrimary
                )
            }

            // Overrides the row's Top alignment so the caret sits at the vertical center of the
            // card, however many lines the body text takes.
            ChevronIcon(Modifier.align(Alignment.CenterVertically))
        }
    }
}

@Composable
private fun CustomerSupportIcon() {
    // Padding after size stays inside the 32 dp box, so the image draws in the lower 28 dp. That
    // moves it down 4 dp next to the header.
    Image(
        modifier = Modifier
            .size(32.dp)
            .padding(top = 4.dp)
            .testTag(CustomerSupportCardTestTags.ICON),
        painter = painterResource(
            id = R.drawable.kds_accent_icons_ship
        ),
        contentDescription = null,
    )
}

@Composable
private fun ChevronIcon(modifier: Modifier) {
    Icon(
        modifier = modifier.size(24.dp),
        painter = painterResource(id = R.drawable.kds_icons_caret_right),
        contentDescription = null,
        tint = KdsTheme.colors.textColorPrimary
    )
}

@Preview
@Composable
private fun CustomerSupportViewPreview() {
    KdsTheme {
        // The empty lambda makes taps do nothing in the preview.
        CustomerSupportCard({})
    }
}
