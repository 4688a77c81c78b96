/*
 * Renders the payment-details part of an invoice e-receipt with Jetpack Compose.
 * InvoicePaymentDetailsSection draws a title row, which shows the terminal id when there is one.
 * It then draws one PaymentMethodRow per payment. Each row shows a bold label and amount line, any
 * EMV fields through EmvSection and EmvRow, and, when showActivities is true, an EBT transaction
 * log. EBTSection builds that log as three side-by-side columns. The composables share no state
 * and read only their arguments, the theme and the screen configuration.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.EBTActivity
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.Emv
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.PaymentDetails
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn
import com.taltelin.mobile.purchasehistory.ereceipt.common.SplitText
import java.time.format.DateTimeFormatter
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

/**
 * Invoice Payment Details section
 */
@Composable
@Suppress("MagicNumber")
internal fun InvoicePaymentDetailsSection(
    allPaymentDetails: List<PaymentDetails>,
    terminalNumber: String?,
    showActivities: Boolean
) {
    SectionColumn {
        PaymentDetailsHeaderRow(terminalNumber)

        Spacer(modifier = Modifier.height(16.dp))

        // sortedBy on a Boolean key puts false before true, so payments with null activities come
        // first. The sort is stable, so each group keeps its input order.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            // payment methods without activities come first
            allPaymentDetails
                .sortedBy { it.activities != null }
                .forEach { paymentDetails ->
                    PaymentMethodRow(paymentDetails, showActivities)
                }
        }
    }
}

@Composable
private fun PaymentDetailsHeaderRow(terminalNumber: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.payment_details_section_title),
            style = KdsTheme.typography.headerMedium,
            fontWeight = FontWeight.Medium
        )
        // The spacer and terminal text appear only for a non-null terminal number. SpaceBetween
        // then pushes that text to the right edge, away from the title.
        if (terminalNumber != null) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.payment_details_terminal_id_format, terminalNumber),
                color = KdsTheme.colors.textColorSecondary,
                textAlign = TextAlign.End
            )
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun PaymentMethodRow(paymentDetails: PaymentDetails, showActivities: Boolean) {
    // When lastFourOfCard is null the label is the display type plus a trailing space. A null
    // paymentAmount is shown as the price string of 0.0.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // payment details
        SplitText(
            label = "${paymentDetails.paymentDisplayType} ${paymentDetails.lastFourOfCard ?: ""}",
            value = (paymentDetails.paymentAmount ?: 0.0).priceString(),
            fontWeight = FontWeight.Bold
        )

        // EMV details
        paymentDetails.emv?.let { emv ->
            EmvSection(emv)
        }

        // sortedByDescending compares with nulls lowest, so activities with a null datetime end up
        // last. A null activities list draws no EBT section at all.
        if (showActivities) {
            // EBT Activities, newest first
            paymentDetails.activities
                ?.sortedByDescending { it.datetime }
                ?.let {
                    EBTSection(it)
                }
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun EBTSection(ebtActivities: List<EBTActivity>) {
    val formatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    // Each list gets an entry only when that field is present on an activity. The columns can
    // therefore differ in length, and the same index in two columns need not belong to the same
    // activity.
    val dates = ArrayList<String>()
    val charges = ArrayList<String>()
    val balances = ArrayList<String>()

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The checks are strict. A 412dp-wide screen gets 32.dp, 380dp gets 16.dp, and exactly 360dp
    // falls through to 8.dp.
    val horizontalPadding = when {
        screenWidthDp > 400 -> 32.dp
        screenWidthDp > 360 -> 16.dp
        else -> 8.dp
    }

    ebtActivities.forEach { activity ->
        activity.datetime?.let { dates.add(it.toLocalDate()?.format(formatter).toString()) }
        // Only the snap part of the remaining balance feeds the balance column.
        activity.remainingBalance?.snap?.value?.let { balances.add(it.toDouble().priceString()) }
        activity.amount?.value?.let {
            // The Boolean passed to priceString is true only when the activity type equals
            // "CHARGED" exactly, case included.
            charges.add(it.toDouble().priceString(activity.type == "CHARGED"))
        }
    }

    Column(
        modifier = Modifier.padding(start = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The balance headline comes from the first activity only. From PaymentMethodRow that is
        // the newest one. If that activity has no snap balance value, or the list is empty, the
        // headline is left out even if older activities have one.
        ebtActivities
            .getOrNull(0)
            ?.remainingBalance
            ?.snap
            ?.value
            ?.let {
                val remainingBalance = it.toDouble().priceString()
                Text(
                    text = stringResource(
                        id = R.string.payment_details_remaining_balance_format,
                        remainingBalance
                    ),
                    color = KdsTheme.colors.textColorSecondary
                )
            }

        Text(text = stringResource(id = R.string.payment_details_transaction_log), fontWeight = FontWeight.Bold)

        // horizontalPadding doubles as the gap between the three columns, so narrower screens get
        // tighter columns too.
        Row(horizontalArrangement = Arrangement.spacedBy(horizontalPadding), verticalAlignment = Alignment.Top) {
            EBTSectionColumn(header = stringResource(id = R.string.payment_details_date), list = dates)

            EBTSectionColumn(header = stringResource(id = R.string.payment_details_charge), list = charges)

            EBTSectionColumn(header = stringResource(id = R.string.payment_details_balance), list = balances)
        }
    }
}

@Composable
internal fun EBTSectionColumn(header: String, list: List<String>) {
    // The header is bold and each string follows on its own line, 8.dp apart. An empty list leaves
    // the header alone.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text(text = header, fontWeight = FontWeight.Bold)
        list.forEach { element -> Text(text = element) }
    }
}

@Suppress("MagicNumber")
@Composable
private fun EmvSection(emv: Emv) {
    // Each EMV field gets a row only when it is non-null, always in this fixed order. An Emv with
    // all four fields null yields an empty column.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        emv.authorizationCode?.let { EmvRow(R.string.payment_details_authorization_code, it) }
        emv.applicationLabel?.let { EmvRow(R.string.payment_details_application_label, it) }
        emv.applicationId?.let { EmvRow(R.string.payment_details_application_id, it) }
        emv.verifiedByPinString?.let { EmvRow(R.string.payment_details_verified_by_pin, it) }
    }
}

// MagicNumber: Formatting horizontal padding attribute
@Suppress("MagicNumber")
@Composable
private fun EmvRow(@StringRes labelRes: Int, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The 16.dp spacer indents EMV rows under the payment line. The weighted label takes the
        // remaining width minus a 16.dp gap, so the value sits at the right at its natural width.
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(labelRes), modifier = Modifier.weight(1f).padding(end = 16.dp))
        Text(text = value)
    }
}

/**
 * Renders the section with the sample invoice's payment details, a terminal number and activities
 * shown.
 */
@Composable
private fun InvoicePaymentDetailsSectionPreview() {
    KdsTheme {
        InvoicePaymentDetailsSection(
            EReceiptPreviewData.fakeInvoice.paymentDetails,
            terminalNumber = "0123",
            showActivities = true
        )
    }
}

/**
 * Renders the same setup using the sample EBT invoice's payment details.
 */
@Composable
private fun InvoicePaymentDetailsSectionMissingFieldPreview() {
    KdsTheme {
        InvoicePaymentDetailsSection(
            EReceiptPreviewData.fakeEBTInvoice.paymentDetails,
            terminalNumber = "0123",
            showActivities = true
        )
    }
}
