package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder

/**
 * View holder for the past order header Composable.
 */
class PastOrderHeaderViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Bind the month and year to the Composable.
     */
    fun bind(month: String, year: Int?) {
        // Each bind replaces this view's earlier content, so a recycled holder shows only the
        // latest month and year.
        composeView.setContent {
            KdsTheme {
                PastOrderHeader(month, year)
            }
        }
    }
}
