/*
 * Shows an order's total savings as a centered, full-width column: the amount formatted by
 * priceString in the theme's positive color and large header style, followed by two caption lines
 * from string resources in the secondary text color.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * Takes the savings as a Double and passes it straight to priceString with no rounding or sign
 * check here, so how zero or negative amounts look is left to that function.
 */
@Composable
fun SavingsSection(totalSavings: Double) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The amount comes first so it reads as the headline above both captions.
        Text(
            text = priceString(value = totalSavings),
            color = KdsTheme.colors.positiveLessProminent,
            style = KdsTheme.typography.headerExtraLarge,
        )

        Text(
            text = stringResource(id = R.string.my_purchases_total_savings),
            color = KdsTheme.colors.textColorSecondary
        )

        Text(
            text = stringResource(id = R.string.my_purchases_total_savings_parenthetical),
            color = KdsTheme.colors.textColorSecondary
        )
    }

}

@Composable
@Preview
private fun SavingsSectionPreview() {
    // The preview wraps the section in KdsTheme so the theme colors and typography it reads
    // resolve, using 3.99 as sample data.
    KdsTheme {
        SavingsSection(totalSavings = 3.99)
    }
}
