/*
 * Lists the cart items of a quote, and can put a vendor header row first. The header appears only
 * when vendorName is non-null and modalityType is neither DELIVERY nor PICKUP. In that case every
 * item position shifts down by one, and getItemId, getItemCount and onBindViewHolder all apply the
 * same offset. setItems only replaces the backing list, so callers must notify the adapter
 * afterwards. modalityType must be set before binding, because it changes the row count and the
 * view types.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.VendorHeaderViewHolder
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuoteItemViewHolder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

internal class QuoteItemsAdapter @Inject constructor(
    private val checkoutProductCardBuilder: CheckoutProductCardBuilder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Holds the list sorted by setItems. The order matches item rows after the header offset is
     * removed.
     */
    private val quoteItems: MutableList<QuoteItemsViewModel.QuoteAdapterItem> = mutableListOf()
    private var vendorName: String? = null
    /**
     * For these two modalities there is no header row, and items bind with that modality. Any
     * other modality binds items as SHIP.
     */
    private val modalityList = listOf(ModalityType.DELIVERY, ModalityType.PICKUP)
    var modalityType: ModalityType = ModalityType.PICKUP

    init {
        // Stable ids come from getItemId, so they depend on item hashCode values and the vendor
        // name.
        setHasStableIds(true)
    }

    fun setItems(items: List<QuoteItemsViewModel.QuoteAdapterItem>, vendorName: String?) {
        this.vendorName = vendorName
        this.quoteItems.clear()
        // Items with an excluded quantity come first
        this.quoteItems.addAll(items.sortedByDescending { it.quantityToBeExcluded != null })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id itself, so the header inflates it directly.
        return if (viewType == R.layout.cart_section_header_row) {
            VendorHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )
        } else {
            // Every non-header row is built the same way, with quantity text and the fulfilment
            // availability message set to false.
            checkoutProductCardBuilder.getShippingQuoteItemViewHolder(parent) {
                withQuantityText()
                withFulfillmentAvailabilityMessage(false)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return if (modalityList.contains(modalityType)) {
            quoteItems.getOrNull(position)?.hashCode()?.toLong() ?: 0L
        } else {
            if (position == 0) {
                vendorName.hashCode().toLong()
            } else {
                // Example: vendorName "X", modality SHIP and three items give four rows. Position
                // 2 maps to item index 1. A position out of range yields 0.
                quoteItems.getOrNull(position - if (vendorName != null) 1 else 0)?.hashCode()?.toLong() ?: 0L
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && vendorName != null && !modalityList.contains(modalityType)) {
            R.layout.cart_section_header_row
        } else {
            R.layout.shipping_quote_item_view_holder
        }
    }

    override fun getItemCount(): Int {
        return quoteItems.size + if (vendorName != null && !modalityList.contains(modalityType)) 1 else 0
    }

    /**
     * Decorations are drawn under every row, including the header.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int) = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.cart_section_header_row) {
            (holder as VendorHeaderViewHolder).bind(holder.itemView.context.getString(R.string.shipping_quote_vendor_header, vendorName))
        } else {
            // This is the same header offset used in getItemId. With a header, position 1 is item
            // 0.
            val item = quoteItems[if (vendorName != null && !modalityList.contains(modalityType)) position - 1 else position]
            val warningMessage = holder.itemView.findViewById<KdsMessage>(R.id.item_review_warning)
            // The warning shows only when some quantity is excluded. The available amount is the
            // cart quantity minus the excluded quantity. For example, cart 5 and excluded 2 give
            // "3 of 5", while excluded 5 gives the unavailable message. Rows with no excluded
            // quantity hide the warning again, which recycled views need.
            item.quantityToBeExcluded?.let { quantityExcluded ->
                val quantityAvailable = item.cartItem.cartQuantity - quantityExcluded
                warningMessage.setMessageLabel(
                    if (quantityAvailable > 0) holder.itemView.context.getString(
                        R.string.shipping_quote_item_partially_unavailable,
                        quantityAvailable,
                        item.cartItem.cartQuantity
                    ) else {
                        when (modalityList.contains(modalityType)) {
                            true -> holder.itemView.context.getString(R.string.pickup_quote_item_unavailable)
                            else -> holder.itemView.context.getString(R.string.pickup_quote_item_unavailable)
                        }
                    }
                )
                warningMessage.visibility = View.VISIBLE
            } ?: warningMessage.run { visibility = View.GONE }

            val adapterPosition = position - if (vendorName != null && !modalityList.contains(modalityType)) 1 else 0

            (holder as ShippingQuoteItemViewHolder)
                .bind(
                    product = quoteItems[adapterPosition].cartItem,
                    isCouponExpanded = false,
                    currentModality = if (modalityList.contains(modalityType)) modalityType else ModalityType.SHIP
                )
        }
    }
}
