/*
 * Shows a purchase's details as a vertically scrolling list that can be pulled to refresh. The
 * screen does not draw items itself. It walks adapterItems in order and passes each item and its
 * position to the caller's getComposableView. A pull gesture only calls onRefresh, and the list
 * changes when the caller recomposes it with new items. A private preview supplies a
 * completed-order header and a cost summary built from preview data.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.rememberViewInteropNestedScrollConnection
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed.CompletedPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary.OrderSummaryViewData

@Composable
internal fun PurchaseDetailsScreen(
    adapterItems: List<PurchaseDetailsAdapterItem>,
    shouldHideBottomPadding: Boolean,
    onRefresh: () -> Unit,
    getComposableView: @Composable (PurchaseDetailsAdapterItem, index: Int) -> Unit
) {
    // The remembered state survives recomposition and starts in the not-refreshing state.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRefresh,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        }
    ) {
        // The padding sits after the last item inside the scrollable area. When it is kept, the
        // list scrolls 80dp past its final entry; when it is hidden, the last item can reach the
        // bottom edge.
        val bottomPadding = if (shouldHideBottomPadding) 0.dp else 80.dp

        val listState = rememberLazyListState()

        // The nested scroll connection lets this list take part in nested scrolling with its
        // parents, and UI tests find the list by its test tag.
        LazyColumn(modifier = Modifier
            .nestedScroll(rememberViewInteropNestedScrollConnection())
            .fillMaxSize()
            .testTag("Purchase Details Scrollable Column"),
            state = listState,
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            // Rows are built lazily by index, so getComposableView runs only for rows that come
            // into view. An empty list shows just the refresh wrapper.
            items(count = adapterItems.size) { index ->
                getComposableView(adapterItems[index], index)
            }
        }
    }
}

/**
 * Its getComposableView ignores every item, so the two rows are created but draw nothing of their
 * own.
 */
@Composable
private fun PurchaseDetailsContentPreview() {
    // Fake order summary data shown in the preview
    val fakeOrderSummaryViewData = OrderSummaryViewData(
        allPaymentDetails = PurchaseHistoryPreviewData.fakePaymentDetails,
        loyaltyCardLastFour = "12345678".takeLast(4),
        orderNumber = "123",
        costSummary = PurchaseHistoryPreviewData.fakeCostSummary,
        status = OrderStatus.COMPLETE,
        purchaseType = PurchaseType.Pickup,
        orderDate = "Tuesday, September 15, 2020",
        hasRefunds = false,
    )

    KdsTheme {
        // The header uses the preview purchase with an unavailable invoice, and the bottom padding
        // is kept.
        PurchaseDetailsScreen(
            adapterItems = listOf(
                PurchaseDetailsAdapterItem.CompletedPurchaseHeaderItem(
                    state = CompletedPurchaseHeaderState.create(
                        PurchaseHistoryPreviewData.fakePurchaseDetails, InvoiceState.Unavailable)
                ),
                PurchaseDetailsAdapterItem.CostSummaryItem(
                    orderSummaryViewData = fakeOrderSummaryViewData
                )
            ),
            shouldHideBottomPadding = false,
            onRefresh = {},
            getComposableView = { _, _ -> }
        )
    }
}
