/*
 * Shows shipping quote options in a RecyclerView, inflating each row from the shipping quote
 * option layout and binding it through ShippingQuotesOptionsViewHolder. Callers pass data via
 * setOptions, which replaces the list and redraws all rows. Every row gets a divider decoration.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesOptionsViewHolder
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

class OrderReviewShipmentDetailsAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    init {
        // Set in init because RecyclerView refuses this change once an observer is registered.
        setHasStableIds(true)
    }

    private var options: List<ShipQuoteOptionWrapper> = emptyList()

    fun setOptions(options: List<ShipQuoteOptionWrapper>) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shipping_quote_option_row, parent, false)
        return ShippingQuotesOptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        val shipViewHolder = holder as ShippingQuotesOptionsViewHolder
        shipViewHolder.bind(options[position], true)
    }

    override fun getItemCount() = options.size

    /**
     * Ids come from the hash of the option's id, so an option keeps its id across setOptions
     * calls.
     */
    override fun getItemId(position: Int) = options[position].option.id.hashCode().toLong()

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int) = true
}
