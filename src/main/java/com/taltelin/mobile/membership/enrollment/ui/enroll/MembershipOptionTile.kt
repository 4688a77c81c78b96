/*
 * Draws one membership subscription option as a rounded, elevated card: a title and description
 * converted with htmlAnnotatedString, then one radio-button row for each item that has both a GTIN
 * and a price, then an optional disclaimer. Selection is not stored here. The caller passes the
 * selected GTIN and gets the tapped item's GTIN through the callback, so it must pass the new
 * value back before a different row shows as selected. A preview builds a sample with three items.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipItemOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString
import com.taltelin.mobile.membership.network.model.memberships.Membership

/**
 * Membership Tile for Enrollment
 * @param benefitPackage - contains the information to display.
 * @param selectedItemGtin13 - current selected GTIN
 * @param selectedItemUpdatedToGtin13 (Function1<String, Unit>) - method to call on item selected
 */
@Composable
public fun MembershipOptionTile(
    benefitPackage: BoostMembershipSubscriptionOption,
    selectedItemGtin13: String?,
    selectedItemUpdatedToGtin13: (String) -> Unit,
    modifier: Modifier = Modifier,
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(8.dp),
    elevation = 4.dp
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // A null title becomes an empty string before conversion, so a missing title draws an
        // empty text rather than failing.
        Text(
            text = benefitPackage.optionTitle.orEmpty().htmlAnnotatedString(),
            style = KdsTheme.typography.headerMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = benefitPackage.optionDescription.orEmpty().htmlAnnotatedString(),
            style = KdsTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(24.dp))

        // A null or empty optionsList draws no rows, and the spacing below still follows.
        benefitPackage.optionsList?.orEmpty()?.let {
            for (option in it) {
                // Options without a GTIN or price are not shown
                val gtin13 = option?.gtin13 ?: continue
                val price = option.price ?: continue
                // Rows are matched by GTIN equality. A null selected GTIN marks no row, and two
                // items with the same GTIN would both be marked.
                val isSelected = selectedItemGtin13 == gtin13
                // The lambda captures this pass's gtin13, so each row reports its own item when
                // tapped.
                MembershipOptionRadioButton(
                    price = price,
                    duration = option.priceSuffix,
                    enabled = isSelected,
                    onSelection = { selectedItemUpdatedToGtin13(gtin13) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // Disclaimer taken from the first option.
        benefitPackage.optionsList?.firstOrNull()?.subscriptionTileDisclaimer?.let {
            // A null or blank disclaimer draws neither the text nor its 8dp spacer. The first list
            // element is read even when the loop above skipped it for a missing GTIN or price.
            if (it.isNotBlank()) {
                Text(
                    text = it,
                    style = KdsTheme.typography.bodySmall
                )
                Spacer(
                    modifier = Modifier.height(
                        8.dp
                    )
                )
            }
        }
        // With no disclaimer, the space below the last row's 8dp spacer is 16 + 16, giving 40dp in
        // all.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun MembershipOptionTilePreview() {
    KdsTheme {
        // The selected GTIN matches the first sample item, so the preview shows the first row
        // selected.
        MembershipOptionTile(
            benefitPackage = BoostMembershipSubscriptionOption(Membership(), emptyList()).copy(
                optionTitle = "All-inclusive",
                optionDescription = "Free for 30 days, then \$99 per year",
                optionsList = listOf(
                    previewItemOption(gtin13 = "00863443004393", priceSuffix = "per year"),
                    previewItemOption(gtin13 = "00863443004394", priceSuffix = "for 30 days"),
                    previewItemOption(gtin13 = "00863443004395", priceSuffix = "per month")
                )
            ),
            selectedItemGtin13 = "00863443004393",
            selectedItemUpdatedToGtin13 = {}
        )
    }
}

/**
 * Gives every sample item the price 99.0 and empty text fields, so the preview tile shows no
 * disclaimer.
 */
private fun previewItemOption(gtin13: String, priceSuffix: String) = BoostMembershipItemOption(
    price = 99.0, priceSuffix = priceSuffix, gtin13 = gtin13, renewalDescription = "", summaryDescription = "",
    summaryFreeTrialChargeDescription = "", subscriptionDescription = "", renewalDisclaimer = "", successSummary1 = "",
    successSummary2 = "", priceDescription = "", detailsRenewalDateDescription = "", paymentSummary = "",
    subscriptionTileDisclaimer = "", trialItem = false
)
