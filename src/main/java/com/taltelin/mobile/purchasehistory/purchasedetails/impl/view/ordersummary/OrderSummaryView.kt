/*
 * Renders an order's summary as one vertical column: a header with order number, loyalty card
 * digits, date and an optional receipt button, then the payment breakdown, total, payment methods,
 * a total subheader and savings. Every visibility flag is computed here from the status and
 * purchaseType of OrderSummaryViewData. The view keeps no state and passes receipt clicks straight
 * to the caller's callback.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * Order summary view
 */
@Composable
fun OrderSummaryView(
    orderSummaryViewData: OrderSummaryViewData,
    onViewReceiptClicked: () -> Unit
) {
    // The first padding sits outside the background, so the top 24dp stays uncolored, while the
    // horizontal 16dp falls inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(KdsTheme.colors.appBackground)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))

        // The receipt button needs both a COMPLETE status and a non-Ship type: a complete Pickup
        // order shows it, while a complete Ship order or an in-progress Pickup order hides it.
        OrderSummaryHeaderSection(
            orderNumber = orderSummaryViewData.orderNumber,
            loyaltyCardLastFour = orderSummaryViewData.loyaltyCardLastFour,
            orderDate = orderSummaryViewData.orderDate,
            showReceiptButton = orderSummaryViewData.status ==
                OrderStatus.COMPLETE &&
                orderSummaryViewData.purchaseType != PurchaseType.Ship,
            hasRefunds = orderSummaryViewData.hasRefunds,
            onClick = onViewReceiptClicked
        )
        Divider(
            thickness = 1.dp,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        PaymentSummarySection(
            costSummary = orderSummaryViewData.costSummary,
            purchaseType = orderSummaryViewData.purchaseType
        )
        Spacer(Modifier.height(8.dp))
        Divider()
        Spacer(Modifier.height(24.dp))
        // This flag repeats the one passed to TotalSectionSubHeader below, so edit both together
        // or the total and its subheader will disagree.
        TotalSection(
            total = orderSummaryViewData.costSummary.total,
            displayEstimatedTotal = orderSummaryViewData.status ==
                OrderStatus.IN_PROGRESS &&
                orderSummaryViewData.purchaseType.isShip().not()
        )
        // An empty payment list drops the whole section, and activities show only for Pickup or
        // Delivery.
        if (orderSummaryViewData.allPaymentDetails.isNotEmpty()) {
            PaymentMethodSection(
                allPaymentDetails = orderSummaryViewData.allPaymentDetails,
                showActivities = orderSummaryViewData.purchaseType in
                    setOf(PurchaseType.Pickup, PurchaseType.Delivery)
            )
        }
        TotalSectionSubHeader(
            displayEstimatedTotal = orderSummaryViewData.status ==
                OrderStatus.IN_PROGRESS &&
                orderSummaryViewData.purchaseType.isShip().not(),
            displayCanceledDisclaimer = orderSummaryViewData.status == OrderStatus.CANCELED
        )
        // Savings show only when strictly positive, so zero hides the section along with its
        // spacer.
        if (orderSummaryViewData.costSummary.savings > 0.0) {
            Spacer(Modifier.height(16.dp))
            SavingsSection(totalSavings = orderSummaryViewData.costSummary.savings)
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Preview
@Composable
private fun OrderSummaryViewPreview() {
    // takeLast(4) turns "12345678" into "5678", the value the header receives.
    val fakeOrderSummary = OrderSummaryViewData(
        allPaymentDetails = PurchaseHistoryPreviewData.fakePaymentDetails,
        loyaltyCardLastFour = "12345678".takeLast(4),
        orderNumber = "123",
        costSummary = PurchaseHistoryPreviewData.fakeCostSummary,
        status = OrderStatus.COMPLETE,
        purchaseType = PurchaseType.Pickup,
        orderDate = "Tuesday, September 15, 2020",
        hasRefunds = false
    )
    KdsTheme {
        OrderSummaryView(fakeOrderSummary) { }
    }
}
