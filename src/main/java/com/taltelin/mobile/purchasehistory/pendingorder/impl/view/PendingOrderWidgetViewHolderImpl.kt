/*
 * Draws a pending order card each time the holder is bound, sized to the screen width minus a
 * caller-given amount. Every action on the card goes to the host along with the card's position.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.view

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetTags
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetViewHolder
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/**
 * Implementation class for [PendingOrderWidgetViewHolder]
 */
class PendingOrderWidgetViewHolderImpl(
    context: Context
) : PendingOrderWidgetViewHolder(context) {

    /**
     * widthAdjustment is subtracted from the screen width in dp, so it is read as dp.
     */
    override fun bind(
        data: PendingOrderData,
        host: Host,
        position: Int,
        widthAdjustment: Int
    ) {
        composeView.setContent {
            KdsTheme {
                // With a 411 dp screen and widthAdjustment 40, the card is 371 dp wide. The 12 dp
                // padding on each side then leaves 347 dp for content.
                val cardWidth = LocalConfiguration.current.screenWidthDp

                // Each callback adds position so the host can tell which card fired it, and the
                // test tag is built from that same position.
                PendingOrderWidgetView(
                    data = data,
                    onSubsReviewClicked = { orderNumber ->
                        host.onSubsReviewLinkClicked(orderNumber, position)
                    },
                    handlePendingOrderAction = { purchaseDetails, action ->
                        host.handlePendingOrderAction(purchaseDetails, action, position)
                    },
                    onPendingOrderClicked = { orderSummary ->
                        host.onPendingOrderClicked(orderSummary, position)
                    },
                    modifier = Modifier
                        .width((cardWidth - widthAdjustment).dp)
                        .padding(horizontal = 12.dp)
                        .testTag(PendingOrderWidgetTags.getTagForCard(position))
                )
            }
        }
    }
}
