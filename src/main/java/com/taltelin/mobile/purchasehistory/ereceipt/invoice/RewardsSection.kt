/*
 * Renders the rewards block of an invoice e-receipt: a bold header, then a row pairing a tinted
 * rewards icon with the total savings placed inside a localized sentence. RewardsSection puts both
 * into SectionColumn and hands the amount down to SavingsRow unchanged, with 8dp gaps above and
 * below the row.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn

@Composable
fun RewardsSection(totalSavings: Double){
    // The test tag lets UI tests find the whole section by this exact string.
    SectionColumn(modifier = Modifier.testTag("Invoice Rewards")) {
        Text(
            text = stringResource(id = R.string.invoice_rewards_title),
            style = KdsTheme.typography.headerMedium,
            fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        SavingsRow(totalSavings = totalSavings)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun SavingsRow(totalSavings: Double) {
    // Centering vertically keeps the 16dp icon lined up with the text baseline area whatever the
    // font size.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null content description leaves the icon out of accessibility output, so screen
        // readers announce only the savings text.
        Icon(painter = painterResource(id = R.drawable.kds_icons_rewards),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = KdsTheme.colors.textColorPrimary)
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(
            text = stringResource(
                R.string.invoice_rewards_total_savings,
                priceString(totalSavings)
            ),
            modifier = Modifier.semantics { testTag = "Invoice Savings" },
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Runs only in the IDE preview pane, not in the app.
 */
@Preview
@Composable
private fun RewardsSectionPreview(){
    KdsTheme {
        Column(
        ) {
        }
    }
}
