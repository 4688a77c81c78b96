/*
 * Serves one ship quote's shipping options to a RecyclerView, inflating one row per option and
 * reporting taps to the host listener. Until setOptions runs, the list is empty. setOptions stores
 * the quote and options and picks the selected option. Item ids combine the quote and option ids.
 * A tap sets selectedOption, rebinds all rows and passes the quote's vendor id with the tapped
 * option to the host.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.ShipQuoteWrapper
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper

/**
 * Adapter for the shipping options of a single ship quote.
 *
 * @param host the listener for shipping option changes.
 */
public class ShippingQuoteOptionsAdapter(
    val host: ShippingQuoteOptionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var shipQuote: ShipQuoteWrapper? = null
    private var options: List<ShipQuoteOptionWrapper> = emptyList()
    private var selectedOption: ShipQuoteOptionWrapper? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Sets the view holders shipping option data points.
     *
     * @param shipQuote see [ShipQuoteWrapper]
     */
    public fun setOptions(shipQuote: ShipQuoteWrapper) {
        this.shipQuote = shipQuote

        val preSelectedOption = shipQuote.options.firstOrNull { it.selected }
        // When no option is already flagged selected, the first option is chosen and flagged;
        // first() throws if the quote has no options.
        val selectedOption =
            preSelectedOption ?: shipQuote.options.first()
        this.selectedOption = selectedOption
        this.selectedOption?.selected = true

        this.options = shipQuote.options
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.shipping_quote_option_row,
            parent,
            false
        )
        return ShippingQuotesOptionsViewHolder(
            view
        )
    }

    override fun getItemId(position: Int): Long {
        // Adds the quote id hash (0 when no quote is set) to the option id hash, giving ids that
        // stay the same across rebinds as stable ids require; different pairs can still produce
        // equal sums.
        return ((shipQuote?.quote?.id?.hashCode() ?: 0) + options[position].option.id.hashCode())
            .toLong()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShippingQuotesOptionsViewHolder).bind(options[position])
        holder.itemView.setOnClickListener {
            val clickedPosition = (holder).adapterPosition
            // A holder that is being removed or is not yet laid out reports NO_POSITION, so the
            // tap is dropped instead of indexing options with -1.
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val shipQuoteOptionWrapper = options[clickedPosition]
            selectedOption = shipQuoteOptionWrapper
            // Rebinds every row after the choice changes.
            notifyDataSetChanged()
            // The host is not told of the tap if no quote has been set.
            shipQuote?.let {
                host.onOptionSelected(
                    it.quote.vendor.id,
                    shipQuoteOptionWrapper
                )
            }
        }
    }

    /**
     * Fire this interface for when ship quote options are selected.
     */
    public fun interface ShippingQuoteOptionSelectedListener {

        /**
         * Fired when a shipping quote options is selected.
         */
        public fun onOptionSelected(
            vendorId: String,
            option: ShipQuoteOptionWrapper
        )
    }
}
