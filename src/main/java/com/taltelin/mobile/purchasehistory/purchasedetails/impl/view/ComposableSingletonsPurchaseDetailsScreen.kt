/*
 * Holds two composable lambdas as object fields, so each is built once and reused: one draws the
 * swipe-refresh indicator, the other renders one purchase-details list item chosen by its type.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed.CompletedPurchaseHeaderCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary.OrderSummaryView

// Composable lambda singletons used by the purchase details screen.
internal object `ComposableSingletons$PurchaseDetailsScreenKt` {
  /**
   * The second argument becomes the indicator's trigger distance, and scale = true makes the
   * indicator scale as it is pulled.
   */
  val `lambda-1`: @Composable (SwipeRefreshState, Dp) -> Unit =
		@Composable { swipeRefreshState, refresherTop ->
    SwipeRefreshIndicator(
      state = swipeRefreshState,
      refreshTriggerDistance = refresherTop,
      backgroundColor = KdsTheme.colors.surfaceWhite,
      scale = true
    )
  }

  /**
   * The Int argument is ignored; only header and cost-summary items draw anything.
   */
  val `lambda-2`: @Composable (PurchaseDetailsAdapterItem, Int) -> Unit =
		@Composable { adapterItem, _ ->
    when (adapterItem) {
      is PurchaseDetailsAdapterItem.CompletedPurchaseHeaderItem -> {
        // Both callbacks are empty, so taps on the menu or right icon do nothing here.
        CompletedPurchaseHeaderCard(
          state = adapterItem.state,
          onMenuClicked = {},
          onRightIconClick = {}
        )
      }
      is PurchaseDetailsAdapterItem.CostSummaryItem -> {
        // Line-action clicks are ignored in this rendering.
        OrderSummaryView(
          orderSummaryViewData = adapterItem.orderSummaryViewData,
          onClickLineAction = {}
        )
      }
      else -> {
        // no op
      }
    }
  }

}
