/*
 * Shows shipping quotes and quote errors as one RecyclerView list, with every ship-quote row first
 * and every error row after them. A position below shipQuotes.size maps to a ship quote; any other
 * position maps to errorQuotes at an offset of shipQuotes.size. The two layout resource ids double
 * as view types, and getItemViewType, getItemId, onCreateViewHolder and onBindViewHolder all
 * branch on them. A picked option updates the matching ShipQuoteWrapper in place, is passed on to
 * the host, and then every row is redrawn. setQuotes replaces both lists, so positions are only
 * valid against the lists it last received.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.ShippingQuoteErrorLayoutBinding
import com.taltelin.mobile.checkout.impl.domain.ShipQuoteWrapper
import com.taltelin.mobile.checkout.model.ErrorQuote
import com.taltelin.mobile.checkout.model.GlobalQuoteItem
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper

/**
 * Shipping quotes adapter.
 * Will hold a list of ship quotes and a list of error quote items.
 * Any item in the error quote list will be shown after the ship quote items
 * in the list
 */
@StabilityInferred(parameters = 0)
public class ShippingQuotesAdapter(val host: ShippingQuotesAdapterHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShippingQuoteViewHolder.ShippingQuoteListener,
    ShippingQuoteErrorViewHolder.ShippingQuoteErrorListener {
    var shipQuotes: List<ShipQuoteWrapper> = emptyList()
        private set
    var errorQuotes: List<ErrorQuote> = emptyList()
        private set
    /**
     * One pool is created per adapter and given to every quote holder made in onCreateViewHolder,
     * so option row views can be reused across quote rows.
     */
    private var optionsViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    init {
        setHasStableIds(true)
    }

    fun setQuotes(shipQuotes: List<ShipQuoteWrapper>, errorQuotes: List<ErrorQuote>?) {
        this.shipQuotes = shipQuotes
        // A null error list becomes empty, so getItemCount and the offset in
        // getErrorQuoteByPosition see zero error rows instead of failing.
        this.errorQuotes = errorQuotes ?: emptyList()
        // Both list sizes can change at once, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    private fun optionUpdated(vendorId: String, option: ShipQuoteOptionWrapper) {
        // Only the first quote with a matching vendor id is updated; with no match nothing changes
        // except the redraw.
        shipQuotes.firstOrNull {
            it.quote.vendor.id == vendorId
        }?.let {
            // Exactly the options whose id equals the chosen one end up selected, and all others
            // are cleared. With options A, B and C and B picked, A and C become false, B becomes
            // true, and selectedId becomes B's id. If no id matches, every option is cleared and
            // selectedId keeps its old value.
            it.options.forEach { optionWrapper ->
                optionWrapper.selected = (optionWrapper.option.id == option.option.id)
                if (optionWrapper.option.id == option.option.id) {
                    it.selectedId = option.option.id
                }
            }
            // The quote collapses after any pick, so its next bind shows it closed.
            it.expanded = false
        }
        notifyDataSetChanged()
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is one of the layout ids returned by getItemViewType.
        val holder = when (viewType) {
            R.layout.shipping_quote_layout -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.shipping_quote_layout,
                    parent,
                    false
                )

                ShippingQuoteViewHolder(view, this).also {
                    it.setViewPool(optionsViewPool)
                }
            }
            R.layout.shipping_quote_error_layout -> ShippingQuoteErrorViewHolder(
                ShippingQuoteErrorLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                this
            )
            else -> {
                throw IllegalStateException("Invalid view type for shipping quotes adapter")
            }
        }

        return holder
    }

    public override fun getItemId(position: Int): Long {
        val viewType = getItemViewType(position)
        return when (viewType) {
            R.layout.shipping_quote_layout -> {
                // Get stable Ids from the shipping quote id
                shipQuotes.get(position).quote.id.hashCode().toLong()
            }
            R.layout.shipping_quote_error_layout -> {
                // We don't have a quote id for the global quote items (error ones)
                // The vendor name is enough of a quality hash code
                getErrorQuoteByPosition(position).vendorName.hashCode().toLong()
            }
            else -> {
                throw IllegalStateException("Invalid view type for shipping quotes adapter")
            }
        }
    }

    public override fun getItemCount(): Int {
        // With 3 quotes and 2 errors there are 5 rows: positions 0 to 2 are quotes and positions 3
        // and 4 are errors.
        return shipQuotes.size + errorQuotes.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.shipping_quote_layout -> {
                (holder as ShippingQuoteViewHolder).bind(shipQuotes[position], position)
            }
            R.layout.shipping_quote_error_layout -> {
                (holder as ShippingQuoteErrorViewHolder).bind(
                    getErrorQuoteByPosition(position),
                    position
                )
            }
            else -> {
                throw IllegalStateException("Invalid view type for shipping quotes adapter")
            }
        }
    }

    private fun getErrorQuoteByPosition(position: Int): ErrorQuote {
        // Subtracts the quote count to index the error list, so position 4 with 3 quotes reads
        // errorQuotes[1]. The caller must pass a position at or past shipQuotes.size.
        return errorQuotes[position - shipQuotes.size]
    }

    public override fun getItemViewType(position: Int): Int {
        // A position equal to shipQuotes.size is the first error row, and with no ship quotes
        // every row is an error row.
        return if (position >= shipQuotes.size) {
            R.layout.shipping_quote_error_layout
        } else {
            R.layout.shipping_quote_layout
        }
    }

    /**
     * Nothing is tracked here, so every row is rebound to reflect the new expanded state.
     */
    public override fun onExpandClicked() {
        notifyDataSetChanged()
    }

    override fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int) {
        host.onViewItemsClicked(quoteItems, vendorName, position)
    }

    override fun onViewErrorItemsClicked(
        quoteItems: List<GlobalQuoteItem>,
        vendorName: String,
        position: Int
    ) {
        host.onViewErrorItemsClicked(quoteItems, vendorName, position)
    }

    override fun onQuoteOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper) {
        // Local selection state is updated before the host is told, so the wrappers already show
        // the pick when the host reacts.
        optionUpdated(vendorId, option)
        host.onOptionSelected(vendorId, option)
        notifyDataSetChanged()
    }

    /**
     * The adapter passes its holders' clicks and selections to the screen through this interface,
     * along with the position each holder was bound with.
     */
    interface ShippingQuotesAdapterHost {
        /**
         * Notifies host when an option is selected on the screen
         * @param vendorId of vendor we're selecting for
         * @param option selected on that vendor
         */
        fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper)

        /**
         * Notifies host when corresponding [position] view item is clicked
         */
        fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int)

        /**
         * Notifies host when corresponding [position] view error item is clicked
         */
        fun onViewErrorItemsClicked(
            quoteItems: List<GlobalQuoteItem>,
            vendorName: String,
            position: Int
        )
    }
}
