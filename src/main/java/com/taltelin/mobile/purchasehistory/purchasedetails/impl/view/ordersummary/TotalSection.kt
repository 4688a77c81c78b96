/*
 * Renders the order total as a single full-width row, with the title at the start and the
 * formatted amount pushed to the end. A boolean chooses between the estimated-total and
 * final-total title strings, and the amount goes through priceString either way. Both texts are
 * bold, with the title in a smaller header style than the amount.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@Composable
fun TotalSection(
    total: Double,
    displayEstimatedTotal: Boolean,
) {
    // For example, displayEstimatedTotal = true yields my_purchases_estimated_total and false
    // yields my_purchases_total; only the label changes, and total is shown as passed.
    val titleRes = if(displayEstimatedTotal) {
        R.string.my_purchases_estimated_total
    } else {
        R.string.my_purchases_total
    }

    // The outer Column holds only one Row, so it adds full width and start alignment but no
    // stacking.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween with fillMaxWidth puts the title at the left edge and the price at the
        // right, and Alignment.Top lines up their tops despite the two text sizes.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            Text(
                text = stringResource(id = titleRes),
                style = KdsTheme.typography.headerSmall,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = priceString(total),
                style = KdsTheme.typography.headerMedium,
                fontWeight = FontWeight.Bold,
            )
        }
    }

}

@Composable
@Preview
private fun TotalSectionPreview() {
    KdsTheme {
        // The preview shows the final, non-estimated title with a sample total of 3.99.
        TotalSection(
            total = 3.99,
            displayEstimatedTotal = false
        )
    }
}
