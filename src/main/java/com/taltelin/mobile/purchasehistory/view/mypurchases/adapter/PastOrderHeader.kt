/*
 * Draws the month header shown above each group of past purchases: a full-width column with 16dp
 * side padding, a 32dp gap on top and an 8dp gap below. When a year is given, it appears as a bold
 * large title above the month line. The month is never shown raw; it is placed into a string
 * resource format. The preview renders one header without a year and one with.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.R

/**
 * Composable for the past purchases section header.
 *
 * @param month Month displayed in the header.
 * @param year Year displayed in the header above the month.
 */
@Composable
fun PastOrderHeader(month: String, year: Int?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // A null year leaves only the month line, so headers within the same year can skip
        // repeating it.
        if (year != null) {
            Text(
                text = year.toString(),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.headerLarge
            )
        }
        // The month text is an argument to the resource format, so any wording around the month
        // comes from that string resource.
        Text(
            text = stringResource(
                id = R.string.my_purchases_header_month_format,
                month
            ),
            style = KdsTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows both header forms stacked in the app theme, so the spacing between them can be checked.
 */
@Composable
private fun PastOrderHeaderComposePreview() {
    KdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passing null for year shows the month-only variant.
            PastOrderHeader(month = "October", null)
            PastOrderHeader(month = "November", year = 2022)
        }
    }
}
