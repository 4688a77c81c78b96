/*
 * Shows an electronic receipt screen: a top bar with close and share actions above the receipt
 * content. When a refund receipt is present, a tab row lets the user switch between the invoice
 * and the refund receipt. EReceiptScreen creates one printable controller and passes the same
 * instance to the share action and to whichever receipt view is shown. Content keeps the selected
 * tab as local state, starting from selectRefundTab, and reports each tab click through the
 * matching view callback.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract
import com.taltelin.mobile.purchasehistory.ereceipt.invoice.InvoiceScreen
import com.taltelin.mobile.purchasehistory.ereceipt.refund.RefundReceiptScreen
import com.zachklipp.richtext.ui.printing.PrintableController
import com.zachklipp.richtext.ui.printing.rememberPrintableController

/**
 * Entry point that wraps everything in KdsTheme so the KdsTheme colors and typography used below
 * resolve inside that theme. Tabs and the plural title appear only when refundReceipt is non-null.
 */
@Composable
@Suppress("LongParameterList")
internal fun EReceiptScreen(
    invoice: Invoice,
    refundReceipt: RefundReceipt?,
    eSpotToaViewModel: ESpotToaViewModelContract,
    selectRefundTab: Boolean,
    onDismissClicked: () -> Unit = {},
    onShare: () -> Unit = {},
    onViewInvoiceReceipt: () -> Unit = {},
    onViewRefundReceipt: () -> Unit = {},
) {
    KdsTheme {
        // Remembered so the same controller survives recomposition; the share click prints through
        // the instance that the shown receipt view also received.
        val controller = rememberPrintableController()
        Scaffold(
            topBar = {
                TopBar(
                    onDismissClicked = onDismissClicked,
                    onShareClicked = {
                        controller.print("Invoice")
                        onShare()
                    },
                    showTabs = refundReceipt != null
                )
            },
            backgroundColor = KdsTheme.colors.appBackground
        ) {
            // Callbacks are passed by name because the positional arguments end at
            // selectRefundTab.
            Content(
                invoice,
                refundReceipt,
                controller,
                eSpotToaViewModel,
                selectRefundTab,
                onViewInvoiceReceipt = onViewInvoiceReceipt,
                onViewRefundReceipt = onViewRefundReceipt
            )
        }
    }
}

/**
 * Title switches to the plural string whenever tabs are shown, so a screen with both invoice and
 * refund reads as several receipts.
 */
@Composable
private fun TopBar(
    onDismissClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    showTabs: Boolean,
) {
    val colors = KdsTheme.colors
    val background = colors.appBackground

    TopAppBar(
        title = {
            Text(
                stringResource(if (showTabs) R.string.receipt_title_plural else R.string.receipt_title),
                style = KdsTheme.typography.headerMedium
            )
        },
        navigationIcon = {
            IconButton(onClick = onDismissClicked) {
                Icon(Icons.Default.Close, contentDescription = "Close")
            }
        },
        actions = {
            TextButton(onClick = onShareClicked, modifier = Modifier.testTag("Invoice Share Button")) { Icon(imageVector = Icons.Default.Share, contentDescription = "Share") }
        },
        backgroundColor = background
    )
}

/**
 * Shows the tab row (only when a refund receipt exists) and the receipt view matching the selected
 * index.
 */
@Composable
@Suppress("LongParameterList")
private fun Content(
    invoice: Invoice,
    receipt: RefundReceipt?,
    controller: PrintableController,
    toaViewModel: ESpotToaViewModelContract,
    selectRefundTab: Boolean,
    onViewInvoiceReceipt: () -> Unit = {},
    onViewRefundReceipt: () -> Unit = {}
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Index 0 means invoice and 1 means refund. The plain remember has no key, so a later
        // change to selectRefundTab does not reset the chosen tab.
        var state by remember { mutableStateOf(if (selectRefundTab) 1 else 0) }
        // List order must match the indices used in state and in the when below: invoice first,
        // refund second.
        val titles = listOf(stringResource(R.string.invoice_tab_title), stringResource(R.string.refund_receipt_tab_title))

        // With no refund receipt there is no tab row, so nothing in this composable changes state
        // after the first composition.
        if (receipt != null) {
            TabRow(
                selectedTabIndex = state,
                backgroundColor = KdsTheme.colors.appBackground,
                contentColor = KdsTheme.colors.accentLessProminent,
                tabs = {
                    titles.forEachIndexed { index, title ->
                        val selected = state == index
                        // The click handler fires the view callback before updating state, and it
                        // fires even when the tab is already selected. For example, tapping the
                        // refund tab twice calls onViewRefundReceipt twice.
                        Tab(
                            selected = selected,
                            onClick = {
                                if (index == 0) onViewInvoiceReceipt() else onViewRefundReceipt()
                                state = index
                            },
                            text = { Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
                            unselectedContentColor = KdsTheme.colors.textColorSecondary
                        )
                    }
                }
            )
        }

        // Picks the view by index alone; index 0 shows InvoiceScreen with the e-spot view model,
        // and both views receive the shared controller.
        when (state) {
            0 -> InvoiceScreen(invoice, toaViewModel, controller)
            1 -> RefundReceiptScreen(receipt!!, controller)
        }
    }
}
