package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder

/**
 * View holder encapsulating the Compose KDS UI for the e-commerce widget content. The
 * [ComposeView] is created with the holder; its content is set on [bind].
 */
class EcommWidgetViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Sets the content of the [ComposeView], forwarding the widget's button clicks to [host].
     */
    fun bind(host: Host) {
        // Each bind replaces any earlier content, so a recycled holder picks up the new host's
        // callbacks.
        composeView.setContent {
            KdsTheme {
                // The arguments are positional, with pickup before delivery (the reverse of Host's
                // order), so swapping them would swap the buttons' actions.
                EcommWidgetViewCompose(
                    host::onPickupClicked,
                    host::onDeliveryClicked
                )
            }
        }
    }

    /**
     * Callbacks for the buttons in the ecomm widget
     */
    interface Host {

        /**
         * Called when the delivery button has been clicked.
         */
        fun onDeliveryClicked()

        /**
         * Called when the pickup button has been clicked.
         */
        fun onPickupClicked()
    }

    companion object {
        fun create(parent: ViewGroup): EcommWidgetViewHolder {
            return EcommWidgetViewHolder(parent.context)
        }
    }
}
