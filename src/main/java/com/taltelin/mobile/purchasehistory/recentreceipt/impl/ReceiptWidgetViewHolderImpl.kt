/*
 * Renders a RecentReceipt as a themed Compose card in the holder's compose view: each bind sets
 * content sized from the screen width less the caller's adjustment, forwards taps to the Host and
 * tags the card by position.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.impl

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.recentreceipt.ReceiptWidgetViewHolder
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceipt
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetTags

class ReceiptWidgetViewHolderImpl(
    context: Context
) : ReceiptWidgetViewHolder(context) {
    override fun bind(
        data: RecentReceipt,
        host: Host,
        position: Int,
        widthAdjustment: Int,
    ) {
        // Each call replaces earlier content, so a reused holder shows only its latest receipt.
        composeView.setContent {
            KdsTheme {
                @SuppressLint("ConfigurationScreenWidthHeight")
                val screenWidth = LocalConfiguration.current.screenWidthDp - widthAdjustment

                ReceiptWidgetView(
                    data = data,
                    onReceiptClicked = host::onReceiptClicked,
                    modifier = Modifier
                        .width(screenWidth.dp)
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 14.dp)
                        .testTag(RecentReceiptWidgetTags.getTagForCard(position))
                )
            }
        }
    }
}
