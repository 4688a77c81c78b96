/*
 * Binds one vendor's shipping quote into a list row: a header with the vendor name and item count,
 * a warning about excluded items, and either a collapsed summary of the chosen shipping option or
 * an expanded nested list of options shown by ShippingQuoteOptionsAdapter. Each call to bind
 * resets the visibility of every group from the wrapper's expanded flag and option count, then
 * re-registers click handlers. Expand clicks flip the mutable expanded flag on the shared wrapper
 * and notify the listener, so the new state appears only on the next bind. Option picks from the
 * nested adapter pass straight through to the listener.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsTag
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.ShipQuoteWrapper
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper

class ShippingQuoteViewHolder(view: View, val listener: ShippingQuoteListener) :
    RecyclerView.ViewHolder(view), ShippingQuoteOptionsAdapter.ShippingQuoteOptionSelectedListener {

    private val headerText = view.findViewById<TextView>(R.id.shipping_quote_vendor_header_text)
    private val cartItemsText = view.findViewById<TextView>(R.id.shipping_quote_cart_items_text)
    private val viewItemsButton = view.findViewById<Button>(R.id.shipping_quote_view_items_button)
    private val freeTag = view.findViewById<KdsTag>(R.id.shipping_option_free_tag)
    private val priceText = view.findViewById<TextView>(R.id.shipping_option_price_text)
    private val shippingOptionName = view.findViewById<TextView>(R.id.shipping_option_name_text)
    private val shippingOptionDescription =
        view.findViewById<TextView>(R.id.shipping_option_description_text)
    private val shippingOptionsExpandButton =
        view.findViewById<ImageView>(R.id.shipping_quote_shipping_options_expand_button)
    private val currentlySelectedOptionGroup =
        view.findViewById<Group>(R.id.currently_selected_option_group)
    private val shippingOptionsGroup = view.findViewById<Group>(R.id.shipping_quote_options_group)
    private val shippingOptionsRecyclerView =
        view.findViewById<RecyclerView>(R.id.shipping_quote_options_recycler_view)
    private val currentlySelectedOption =
        view.findViewById<FrameLayout>(R.id.shipping_quote_current_selected_option)
    private val currentlySelectedLabelGroup =
        view.findViewById<Group>(R.id.currently_selected_label_group)
    private val singleShippingOptionDisclaimer =
        view.findViewById<TextView>(R.id.single_shipping_option_disclaimer)
    private val partiallyUnavailableiItemsWarning =
        view.findViewById<KdsMessage>(R.id.partially_unavailable_items_warning)
    private val optionsHeader = view.findViewById<TextView>(R.id.shipping_quote_shipping_options_header)

    /**
     * Created once per holder on first bind and reused for every later bind, with this holder
     * receiving its selection callbacks.
     */
    private val adapterQuote by lazy {
        ShippingQuoteOptionsAdapter(
            this
        )
    }

    /**
     * Lets nested option rows be recycled across different vendor rows that share the same pool.
     */
    fun setViewPool(viewPool: RecyclerView.RecycledViewPool) {
        shippingOptionsRecyclerView.setRecycledViewPool(viewPool)
    }

    fun bind(shipQuoteWrapper: ShipQuoteWrapper, position: Int) {
        shippingOptionsRecyclerView.adapter = adapterQuote

        // Excluded item codes that don't count as a partial fallout
        val fallOutToFail = listOf("COMMUNICATION_FAILED", "NOT_APPLICABLE")
        val excluded = shipQuoteWrapper.quote.items.excluded
        // Null or empty excluded lists give false. Excluded codes [COMMUNICATION_FAILED] also give
        // false, while [COMMUNICATION_FAILED, X] give true because X is not in the ignored list.
        val isPartiallyUnavailabe = !excluded.isNullOrEmpty() &&
            excluded.any { !fallOutToFail.contains(it.code) }
        partiallyUnavailableiItemsWarning.visibility =
            if (isPartiallyUnavailabe) View.VISIBLE else View.GONE
        // When items are excluded and none remain included, the all-fallout text is used;
        // otherwise the general text is set, even while the warning is hidden.
        if (isPartiallyUnavailabe && shipQuoteWrapper.quote.items.included.isNullOrEmpty()) {
            val message = itemView.context.getString(R.string.scheduling_error_quote_all_fallout_message)
            partiallyUnavailableiItemsWarning.setMessageLabel(message)
        } else {
            val message = itemView.context.getString(R.string.scheduling_error_global_fallout_body)
            partiallyUnavailableiItemsWarning.setMessageLabel(message)
        }

        // An empty or null option list is not pushed, so the nested adapter keeps whatever it held
        // before; the option views are hidden for that case further down.
        if (!shipQuoteWrapper.options.isNullOrEmpty()) {
            adapterQuote.setOptions(shipQuoteWrapper)
        }

        // The disclaimer appears only when the row is expanded and has exactly one option.
        singleShippingOptionDisclaimer.visibility = if (shipQuoteWrapper.expanded && shipQuoteWrapper.options.size == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Both views are made visible again on every bind because a recycled row may have hidden
        // them in the no-options branch below.
        shippingOptionsExpandButton.visible()
        optionsHeader.visible()
        if (shipQuoteWrapper.expanded) {
            shippingOptionsExpandButton.setImageResource(
                R.drawable.kds_icons_chevron_up
            )
            shippingOptionsGroup.visible()
            currentlySelectedOptionGroup.gone()
        } else {
            shippingOptionsExpandButton.setImageResource(
                R.drawable.kds_icons_chevron_down
            )
            shippingOptionsGroup.gone()
            // With a single collapsed option, the option itself is shown without its label group.
            if (shipQuoteWrapper.options.size == 1) {
                currentlySelectedLabelGroup.gone()
                currentlySelectedOption.visible()
            } else {
                currentlySelectedOptionGroup.visible()
                currentlySelectedLabelGroup.visible()
            }
        }

        headerText.text = itemView.context.getString(
            R.string.shipping_quote_vendor_header,
            shipQuoteWrapper.quote.vendor.name
        )
        // Quantities are summed rather than counting entries, e.g. included quantities 2 and 3
        // give 5, which picks the plural form and fills the number.
        val totalItemsQuantity = shipQuoteWrapper.quote.items.included.sumOf { it.quantity }
        cartItemsText.text =
            itemView.context.resources.getQuantityString(
                R.plurals.item_review_dynamic_title,
                totalItemsQuantity,
                totalItemsQuantity
            )

        if (!shipQuoteWrapper.options.isNullOrEmpty()) {
            // Uses the option whose id matches selectedId; a null id or one matching no option
            // falls back to the first option.
            val selected = shipQuoteWrapper
                .selectedId?.let { id -> shipQuoteWrapper.options.firstOrNull { it.option.id == id } }
                ?: shipQuoteWrapper.options.first()

            // The price shows only for a positive cost not flagged free, so a cost of 0.0 shows
            // the free tag even when free is false.
            if (selected.option.finalCostValue > 0.0 && selected.free.not()) {
                priceText.text = itemView.context.getString(
                    R.string.shipping_quote_price,
                    selected.option.finalCostValue
                )
                priceText.visible()
                freeTag.gone()
            } else {
                freeTag.visible()
                priceText.gone()
            }

            shippingOptionName.text = itemView.context.getString(
                R.string.shipping_quote_name,
                selected.option.name
            )
            shippingOptionDescription.text = selected.option.description
        } else {
            // Without options, every option-related view is hidden, including the expand control.
            currentlySelectedOptionGroup.gone()
            shippingOptionsGroup.gone()
            shippingOptionsExpandButton.gone()
            currentlySelectedLabelGroup.gone()
            optionsHeader.gone()
        }

        // Handlers are set on every bind so they capture the current wrapper and position rather
        // than ones from a previous binding of this recycled view.
        viewItemsButton.setOnClickListener {
            listener.onViewItemsClicked(
                shipQuoteWrapper.quote.items,
                shipQuoteWrapper.quote.vendor.name,
                position
            )
        }

        shippingOptionsExpandButton.setOnClickListener {
            // Views are not updated here; the listener is notified so the row can be bound again
            // with the toggled state.
            shipQuoteWrapper.expanded = !shipQuoteWrapper.expanded
            listener.onExpandClicked()
        }
    }

    override fun onOptionSelected(
        vendorId: String,
        option: ShipQuoteOptionWrapper
    ) {
        listener.onQuoteOptionSelected(vendorId, option)
    }

    /**
     * Callbacks the host implements to react to option picks, item list requests and expand
     * toggles.
     */
    interface ShippingQuoteListener {

        fun onQuoteOptionSelected(
            vendorId: String,
            option: ShipQuoteOptionWrapper
        )

        fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int)

        fun onExpandClicked()
    }
}
