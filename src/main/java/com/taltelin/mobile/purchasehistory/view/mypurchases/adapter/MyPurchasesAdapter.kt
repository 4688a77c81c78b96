/*
 * Adapts a flat list of MyPurchasesAdapterItem values into RecyclerView rows of four kinds: a
 * promotional slot, a month header, a past order and a pending-orders carousel. getItemViewType
 * maps each item's subtype to a constant, onCreateViewHolder builds the matching holder from that
 * constant, and onBindViewHolder casts the item back to the subtype that holder expects. Replacing
 * items triggers a full refresh. Clicks from both order holders reach the owning screen through
 * Host.onOrderClicked.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.view.ErrorCardViewHolder
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem

/**
 * An [RecyclerView.Adapter] that handles list of purchases, the pending orders carousel,
 * the header showing the month and advertisements.
 */
@SuppressLint("NotifyDataSetChanged")
internal class MyPurchasesAdapter(
    private val host: Host,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val pendingOrderWidgetProvider: PendingOrderWidgetProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; the two only need to agree
     * and stay distinct.
     */
    companion object {
        private const val ADVERTISEMENT = 0
        private const val HEADER = 1
        private const val PAST_ORDER = 2

        private const val PENDING_ORDERS_CAROUSEL = 3
    }

    /**
     * Replacing the list always redraws every row rather than computing a diff.
     */
    var items: List<MyPurchasesAdapterItem> = listOf()
        set(value) {
            field = value
            // Drops all showESpotToa observers tied to lifecycleOwner before the redraw, so
            // observations made for the old list do not carry over.
            eSpotViewModel.showESpotToa.removeObservers(lifecycleOwner)
            notifyDataSetChanged()
        }

    /**
     * Default implementations send pending and past order clicks into onOrderClicked, so a host
     * only implements that method; the carousel position is ignored.
     */
    interface Host : PendingOrderCarouselViewHolder.Host, PastPurchaseWidgetViewHolder.Host {
        fun onOrderClicked(summary: OrderSummary)

        override fun onPendingOrderClicked(summary: OrderSummary, position: Int) =
            onOrderClicked(summary)

        override fun onPastOrderClicked(summary: OrderSummary) = onOrderClicked(summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADVERTISEMENT -> ESpotToaViewHolder.create(parent)
            HEADER -> PastOrderHeaderViewHolder(parent.context)
            PAST_ORDER -> PastPurchaseWidgetViewHolder(parent.context)
            PENDING_ORDERS_CAROUSEL -> PendingOrderCarouselViewHolder(parent.context)
            else -> ErrorCardViewHolder.create(parent, R.string.my_purchases_error_card)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder for the same position, so
        // a holder always meets its own item subtype.
        when (holder) {
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is PastOrderHeaderViewHolder -> (items[position] as MyPurchasesAdapterItem.DateHeader)
                .let {
                    holder.bind(it.month, it.year)
                }
            is PastPurchaseWidgetViewHolder -> (items[position] as MyPurchasesAdapterItem.PastOrderItem)
                .let {
                    // The adapter position goes to the holder along with the order and host.
                    holder.bind(it.order, host, position)
                }
            is PendingOrderCarouselViewHolder -> (
                items[position] as MyPurchasesAdapterItem.PendingOrdersCarousel
                )
                .let {
                    holder.bind(
                        it.list,
                        host,
                        pendingOrderWidgetProvider
                    )
                }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A when with no else compiles only if it covers every subtype, so a new item kind needs a
        // constant here and branches in both methods above.
        return when (items[position]) {
            is MyPurchasesAdapterItem.Advertisement -> ADVERTISEMENT
            is MyPurchasesAdapterItem.DateHeader -> HEADER
            is MyPurchasesAdapterItem.PastOrderItem -> PAST_ORDER
            is MyPurchasesAdapterItem.PendingOrdersCarousel -> PENDING_ORDERS_CAROUSEL
        }
    }
}
