/*
 * Draws a receipt's cost summary: a bold title, one row per supplied cost line, a sales-tax row,
 * and a bold total row. Breakdown rows alternate between a tinted background and none, starting
 * tinted, and the tax row continues that pattern. Test tags mark the header, each row and the
 * total.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.ui.extensions.isDarkMode

@Composable
fun CostSummarySection(
    costSummaryLines: List<CostSummaryLine>,
    @StringRes titleRes: Int,
    taxTotal: Double,
    @StringRes totalLabel: Int,
    totalValue: Double
) {
    SectionColumn {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.testTag(EReceiptCommonTags.ORDER_SUMMARY_HEADER),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Starts true so the first line is tinted, and flips after every row. With two lines they
        // come out tinted, clear, and the tax row tinted; with none, the tax row is tinted.
        var isGrey = true
        costSummaryLines.forEach {
            CostBreakdownRow(text = it.label, price = it.value, isGrey = isGrey, testTag = it.testTag)
            isGrey = !isGrey
        }
        // Placed after the loop so it takes the next shade in the alternation.
        CostBreakdownRow(
            text = stringResource(R.string.cost_summary_breakdown_sales_tax),
            price = priceString(taxTotal, "+"),
            isGrey = isGrey,
            testTag = EReceiptCommonTags.SALES_TAX_LINE
        )

        Spacer(modifier = Modifier.height(8.dp))

        OrderTotalRow(totalLabel, totalValue)
    }
}

@Composable
private fun CostBreakdownRow(text: String, price: String, isGrey: Boolean, testTag: String) {
    // The outer vertical padding sits outside the background, leaving a gap between stripes. The
    // inner padding sits inside the tint.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(
                color = if (isGrey) getAltRowColor() else Color.Transparent,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .testTag(testTag),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // A 0.7/0.3 weight split gives labels most of the width to wrap in, while prices stay
        // end-aligned in the narrower column.
        Text(text = text, modifier = Modifier.weight(0.7f))
        Text(text = price, modifier = Modifier.weight(0.3f), textAlign = TextAlign.End)
    }
}

@Composable
private fun getAltRowColor() = if (LocalUIMode.current.isDarkMode(isSystemInDarkTheme())) {
    colorResource(id = R.color.kds_surface_color_default_800)
} else {
    colorResource(id = R.color.kds_surface_color_default_300)
}

@Composable
private fun OrderTotalRow(totalRes: Int, total: Double) {
    // Its 8dp horizontal padding matches the breakdown rows' inner padding, so the total lines up
    // with their text, but it has no background.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .testTag(EReceiptCommonTags.ORDER_TOTAL),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = totalRes),
            fontWeight = FontWeight.Bold
        )
        Text(text = priceString(total), fontWeight = FontWeight.Bold)
    }
}
