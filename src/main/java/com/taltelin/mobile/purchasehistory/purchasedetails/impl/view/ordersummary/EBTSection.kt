/*
 * Renders an EBT transaction log. EBTSection turns each activity into three string lists (dates,
 * charges, balances) and passes each list to EBTSectionColumn, which stacks a bold header over one
 * line per entry. The columns sit side by side under an optional remaining-balance line and a bold
 * title, spaced according to screen width.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import java.time.format.DateTimeFormatter

@Composable
fun EBTSection(activity: List<PurchaseHistoryAtlas.EBTActivity>) {
    // Formats as two-digit month, day and year separated by slashes.
    val dateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    val date = ArrayList<String>()
    val charge = ArrayList<String>()
    val balance = ArrayList<String>()
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Wider screens get more room between the columns
    val padding = when {
        // The checks run top-down, so a width of 380 fails the first test and gets 16.dp, while
        // exactly 400 gets 16.dp and exactly 360 gets 8.dp.
        screenWidth > 400 -> 32.dp
        screenWidth > 360 -> 16.dp
        else -> 8.dp
    }
    // Each list grows only when its own value is non-null, so the three columns can differ in
    // length and line up only when every field is present.
    activity.forEach { ebtActivity ->
        ebtActivity.datetime?.toLocalDate()?.let { date.add(it.format(dateTimeFormatter)) }
        ebtActivity.remainingBalance?.snap?.value?.let { balance.add(it.priceString()) }
        // The flag passed to priceString is true only when the type is exactly "CHARGED".
        ebtActivity.amount?.value?.let {
            charge.add(
                it.priceString(
                    ebtActivity.type == "CHARGED"
                )
            )
        }
    }
    // The balance line uses only the first activity, and an empty list or a missing value skips
    // it.
    val snapBalance = activity.getOrNull(0)?.remainingBalance?.snap?.value
    Column(
        modifier = Modifier.padding(start = padding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        snapBalance?.let {
            Text(
                stringResource(R.string.payment_method_snap_remaining_balance_format, it.priceString()),
                color = KdsTheme.colors.textColorSecondary
            )
        }
        Text(stringResource(R.string.payment_method_snap_transaction_log), fontWeight = FontWeight.Bold)
        // The same padding sets both the section's start inset and the gap between columns.
        Row(horizontalArrangement = Arrangement.spacedBy(padding), verticalAlignment = Alignment.Top) {
            EBTSectionColumn(stringResource(R.string.payment_method_snap_date), date)
            EBTSectionColumn(stringResource(R.string.payment_method_snap_charge), charge)
            EBTSectionColumn(stringResource(R.string.payment_method_snap_balance), balance)
        }
    }
}

@Composable
fun EBTSectionColumn(header: String, list: List<String>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(header, fontWeight = FontWeight.Bold)
        list.forEach {
            Text(it)
        }
    }
}

@Preview
@Composable
private fun EBTSectionPreview() {
    KdsTheme {
        // An empty list gives headers with no rows and no balance line.
        EBTSection(activity = emptyList())
    }
}
