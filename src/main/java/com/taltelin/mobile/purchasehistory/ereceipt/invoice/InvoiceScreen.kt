/*
 * Shows an invoice as a scrolling list with two items: an espot banner, then the invoice body
 * inside a printable container. InvoiceScreen remembers the list state and gives it to both the
 * LazyColumn and ESpotAnalyticEffect, so they share one scroll position. InvoiceContent lays out
 * the invoice sections from top to bottom, with dividers between them. The other-fees and coupon
 * sections appear only when their lists have entries. While printing, the body is themed in light
 * mode; on screen it follows the current UI mode.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.providers.UIMode
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.espot.view.compose.EspotToaBanner
import com.taltelin.mobile.espot.view.compose.ESpotAnalyticEffect
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract
import com.taltelin.mobile.purchasehistory.ereceipt.Invoice
import com.taltelin.mobile.purchasehistory.ereceipt.common.ContentDivider
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.zachklipp.richtext.ui.printing.Printable
import com.zachklipp.richtext.ui.printing.PrintableController
import com.zachklipp.richtext.ui.printing.isBeingPrinted

/**
 * Main component for rendering invoices
 *
 * @param invoice invoice to load
 * @param eSpotToaViewModel view model used to load view's espot
 * @param printController controller used to print the invoice content
 */
@Composable
fun InvoiceScreen(
    invoice: Invoice,
    eSpotToaViewModel: ESpotToaViewModelContract,
    printController: PrintableController
) {
    // This is remembered across recompositions, so scroll position survives recomposition, and the
    // same object drives the list and the analytics effect below.
    val listState = rememberLazyListState()

    LazyColumn(
        state = listState
    ) {
        item {
            Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.TopStart) {
                // A Box sizes to its largest child, so this keeps the banner box at least 1dp
                // square, whatever size the banner itself takes.
                Spacer(modifier = Modifier.size(1.dp))
                EspotToaBanner(eSpotToaViewModel = eSpotToaViewModel)
            }
        }

        item {
            // Wrap the invoice in a printable container and force the light theme while printing
            Printable(controller = printController) {
                // isBeingPrinted() is read inside the Printable block, so only this invoice body
                // switches theme when printed; the banner item above keeps the screen's mode.
                KdsTheme(uiMode = if (isBeingPrinted()) UIMode.LIGHT else LocalUIMode.current) {
                    InvoiceContent(invoice = invoice)
                }
            }
        }
    }

    // This sits outside the LazyColumn, so it is composed once with the screen rather than as a
    // list item.
    ESpotAnalyticEffect(listState, 0, eSpotToaViewModel)
}

/**
 * compose view that is rendered on screen
 *
 * @param invoice  invoice instance used to render view
 */
@Composable
internal fun InvoiceContent(invoice: Invoice) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(8.dp))
        // Each header field is passed straight from the invoice; the header has no access to the
        // rest of the invoice.
        InvoiceHeaderSection(
            date = invoice.date,
            banner = invoice.banner,
            purchaseType = invoice.purchaseType,
            orderNumber = invoice.orderNumber,
            storeInfo = invoice.storeInfo,
            deliveryAddress = invoice.deliveryAddress,
            loyaltyCard = invoice.loyaltyCard
        )

        ContentDivider()

        RewardsSection(totalSavings = invoice.totalSavings)

        ContentDivider()

        InvoiceCostSummarySection(
            costSummary = invoice.costSummary, purchaseType = invoice.purchaseType
        )

        ContentDivider()

        InvoiceItemDetailsSection(
            itemCount = invoice.purchasedItemCount, items = invoice.purchasedItems
        )

        // produce otherFees section only if other fees were charged
        if (invoice.costSummary.otherFees.isNotEmpty()) {
            ContentDivider()
            OtherFeesSection(
                fees = invoice.costSummary.otherFees, feeTotal = invoice.costSummary.otherFeeTotal
            )
        }

        // Like other fees, this section brings its own leading divider, so an empty coupon list
        // adds neither a section nor an extra divider.
        if (invoice.costSummary.coupons.isNotEmpty()) {
            ContentDivider()
            OrderCouponsSection(
                coupons = invoice.costSummary.coupons, couponsTotal = invoice.costSummary.couponTotal
            )
        }

        ContentDivider()

        InvoicePaymentDetailsSection(
            allPaymentDetails = invoice.paymentDetails,
            terminalNumber = invoice.terminalNumber,
            showActivities = setOf(PurchaseType.Pickup, PurchaseType.Delivery).contains(invoice.purchaseType)
        )

        ContentDivider()

        ContactSection(
            url = invoice.banner.bannerUrl, phoneNumber = invoice.banner.supportPhone
        )

        // Padding applies on all four sides of an empty spacer, so this adds 32 + 32 = 64dp of
        // blank height at the end of the invoice.
        Spacer(modifier = Modifier.padding(32.dp))
    }
}
