/*
 * Renders a refund receipt as a scrollable screen that can also be printed. RefundReceiptScreen
 * places the whole receipt in one LazyColumn item wrapped by Printable with the caller's
 * controller, and picks the theme mode there. RefundReceiptContent then maps RefundReceipt fields
 * onto header, cost summary, item details, payment details and contact sections, stacked top to
 * bottom with dividers between them.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.providers.UIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.ereceipt.RefundReceipt
import com.taltelin.mobile.purchasehistory.ereceipt.common.ContentDivider
import com.taltelin.mobile.purchasehistory.ereceipt.invoice.ContactSection
import com.zachklipp.richtext.ui.printing.Printable
import com.zachklipp.richtext.ui.printing.PrintableController
import com.zachklipp.richtext.ui.printing.isBeingPrinted

@Composable
fun RefundReceiptScreen(
    receipt: RefundReceipt,
    printController: PrintableController
) {
    LazyColumn {
        // A single item holds the entire receipt, so it is composed and printed as one block
        // rather than as lazily loaded rows.
        item {
            Printable(printController) {
                // Printed output always uses the light theme
                KdsTheme(
                    uiMode = if (isBeingPrinted()) UIMode.LIGHT else LocalUIMode.current
                ) {
                    RefundReceiptContent(receipt)
                }
            }
        }
    }
}

@Composable
private fun RefundReceiptContent(receipt: RefundReceipt) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        RefundHeaderSection(
            banner = receipt.banner,
            purchaseType = receipt.purchaseType,
            orderNumber = receipt.orderNumber,
            storeInfo = receipt.storeInfo,
            deliveryAddress = receipt.deliveryAddress,
            loyaltyCard = receipt.loyaltyCard
        )
        ContentDivider()
        // refundedItemsCount feeds both this summary and the item details section, so the two
        // always show the same count.
        RefundCostSummarySection(
            itemCount = receipt.refundedItemsCount,
            totalSavings = receipt.totalSavings,
            subTotal = receipt.subTotal,
            taxTotal = receipt.taxTotal,
            total = receipt.total
        )
        ContentDivider()
        RefundItemDetailsSection(
            refunds = receipt.refunds,
            itemCount = receipt.refundedItemsCount
        )
        ContentDivider()
        // receipt.total is passed here as refundTotal, the same value the cost summary shows as
        // total.
        RefundPaymentDetailsSection(
            refunds = receipt.refunds,
            refundTotal = receipt.total,
        )
        ContentDivider()
        // The contact details come from the same banner object that the header receives.
        ContactSection(
            url = receipt.banner.bannerUrl,
            phoneNumber = receipt.banner.supportPhone
        )
        // Padding of 32.dp on every side of an empty Spacer leaves 64dp of blank space below the
        // last section.
        Spacer(
            modifier = Modifier.padding(32.dp)
        )
    }
}
