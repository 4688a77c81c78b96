package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.ShippingQuoteErrorLayoutBinding
import com.taltelin.mobile.checkout.model.ErrorQuote
import com.taltelin.mobile.checkout.model.GlobalQuoteItem

/**
 * Renders the UI for shipping option errors in the list of shipping quotes.
 *
 * @param binding the data binding object used to actually render the views
 * @param listener the listener used to react to actionable items in the error UI
 */
public class ShippingQuoteErrorViewHolder(
    val binding: ShippingQuoteErrorLayoutBinding,
    val listener: ShippingQuoteErrorListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Renders the error state for this shipping option.
     * @param errorQuote the quote with errors
     * @param position the position in the recyclerview for this quote for managing item
     * changes during running changes.
     */
    public fun bind(errorQuote: ErrorQuote, position: Int) {
        with(binding) {
            val vendorName = errorQuote.vendorName
            shippingQuoteErrorVendorHeaderText.text = itemView.context.getString(
                R.string.shipping_quote_vendor_header, vendorName
            )

            // Sums unit quantities rather than counting entries. For example, items with
            // quantities 2 and 3 give 5, which picks the plural form and number shown. No excluded
            // items gives 0.
            val quantity = errorQuote.excludedItems.sumBy { it.quantity }
            shippingQuoteErrorCartItemsText.text = itemView.context.resources.getQuantityString(
                R.plurals.item_review_dynamic_title,
                quantity,
                quantity
            )

            // Passes the position given to bind, captured by the lambda. The listener sees the
            // value from the latest bind, not a position read at click time.
            shippingQuoteErrorViewItemsButton.setOnClickListener {
                listener.onViewErrorItemsClicked(
                    errorQuote.excludedItems,
                    errorQuote.vendorName,
                    position
                )
            }
        }
    }

    /**
     * Defines the interactions available for errors in the shipping options.
     *
     */
    public interface ShippingQuoteErrorListener {

        /**
         * Let's the reacting listener know
         * the view items button hs been clicked.
         * @param quoteItems items with the errors
         * @param vendorName the vendor name of the quote with errors
         * @param position the position in the error recyclerview for managing item
         * changes during running changes.
         */
        public fun onViewErrorItemsClicked(
            quoteItems: List<GlobalQuoteItem>,
            vendorName: String,
            position: Int
        )
    }
}
