/*
 * Shows one order-ahead widget inside a Compose-backed view holder. Each bind call replaces the
 * ComposeView content with OrderAheadWidget for the given model, wrapped in KdsTheme.
 */
package com.taltelin.mobile.purchasehistory.orderahead.view

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel

class OrderAheadWidgetViewHolder(
    val context: Context
) : ComposeViewHolder(ComposeView(context)) {
    interface Host

    fun bind(data: OrderAheadModel) {
        composeView.setContent {
            KdsTheme {
                OrderAheadWidget(data, context)
            }
        }
    }
}
