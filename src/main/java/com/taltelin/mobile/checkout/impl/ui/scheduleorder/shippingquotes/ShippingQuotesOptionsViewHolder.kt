package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper

/**
 * View holder for shipping quote options. Each option is an actual
 * shipping quote to pick. The binding logic and view states for an item type
 * are contained in this single view holder.
 */
@StabilityInferred(parameters = 0)
public class ShippingQuotesOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val radioButton: RadioButton = view.findViewById<RadioButton>(R.id.shipping_quote_option_radio_button)
    private val shippingOptionName: TextView = view.findViewById<TextView>(R.id.shipping_option_name_text)
    private val price: TextView = view.findViewById<TextView>(R.id.shipping_option_price_text)
    private val freeTag: View = view.findViewById<View>(R.id.shipping_option_free_tag)
    private val description: TextView = view.findViewById<TextView>(R.id.shipping_option_description_text)
    private val vendorHeader: TextView = view.findViewById<TextView>(R.id.shipping_quote_vendor_name)

    /**
     * Binds a shipping option view item, default behavior is to not bind the vendor name
     * header, but it can be shown if requested
     */
    fun bind(shippingOption: ShipQuoteOptionWrapper, showVendorHeader: Boolean = false) {
        // Header rows replace the radio button with the vendor name. When the header is not
        // requested, neither view's visibility is changed here.
        if (showVendorHeader) {
            // Items showing the vendor header have no radio button for selection
            radioButton.gone()
            vendorHeader.visible()
            vendorHeader.text = itemView
                .context
                .getString(
                    R.string.shipping_quote_vendor_header,
                    shippingOption.vendorName
                )
        }

        // The price text uses finalCostValue. It is set even when the free tag will
        // hide it.
        price.text = itemView.context.getString(
            R.string.shipping_quote_price,
            shippingOption.option.finalCostValue
        )

        // An option counts as free when its final cost is zero or less, or it is flagged free.
        // With costValue 5.99 and finalCostValue 0.0, the free tag shows and the price stays
        // hidden.
        val isFreeItem = (shippingOption.option.finalCostValue <= 0.0 || shippingOption.free)
        if (isFreeItem) {
            price.gone()
            freeTag.visible()
        } else {
            freeTag.gone()
            price.visible()
        }

        shippingOptionName.text = itemView
            .context
            .getString(R.string.shipping_quote_name, shippingOption.option.name)
        description.text = shippingOption.option.description
        // Selection is mirrored on both the row's selected state and the radio button.
        itemView.isSelected = shippingOption.selected
        radioButton.isChecked = shippingOption.selected
    }
}
