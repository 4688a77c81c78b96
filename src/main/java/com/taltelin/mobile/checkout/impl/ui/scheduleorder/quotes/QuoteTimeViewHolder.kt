package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotTimeViewHolderBinding
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import java.util.Date
import java.util.TimeZone

/**
 * The view holder responsible for managing the time slot view.
 */
internal class QuoteTimeViewHolder(
    val binding: TimeSlotTimeViewHolderBinding,
    private val listener: QuoteTimeSelectedListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once per holder, so a recycled holder keeps the zone it was created with.
     */
    private val deviceTimeZone: TimeZone = TimeZone.getDefault()

    init {
        binding.root.setOnClickListener {
            // adapterPosition is read at tap time, so it follows later list shifts; false marks
            // this as a user tap rather than automatic selection.
            listener.onOptionSelected(adapterPosition, false)
        }
    }

    /**
     * [handleTruckIconVisibility] handles the visibility of the Ocado Truck icon
     * depending on the delivery provider of a given quote option.
     */
    private fun handleTruckIconVisibility(vendorId: String) = with(binding) {
        if (vendorId == "OC001") {
            timeSlotTimeProviderIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.ocado_delivery_truck)
            )
            timeSlotTimeProviderIcon.visible()
        } else {
            timeSlotTimeProviderIcon.gone()
        }
    }

    /**
     * The function responsible for handling the data provided to the view holder.
     * @param quoteOption the quote option to be used for rendering.
     * @return True if the quote option has been selected or false if not.
     */
    fun bind(quoteOption: EnrichedQuoteOption): Boolean = with(binding) {
        // With fees hidden, neither price view shows, whatever the cost values are.
        if (!quoteOption.shouldShowFee) {
            timeSlotFeesFinalFeePrice.gone()
            timeSlotFeesOriginalFeePrice.gone()
        } else {

            // A final cost of exactly 0.0 shows the free label rather than a formatted zero
            // amount.
            if (quoteOption.finalCostValue == 0.0) {
                timeSlotFeesFinalFeePrice.visible()
                timeSlotFeesFinalFeePrice.text = root.context.getString(R.string.time_slot_free)
                timeSlotFeesOriginalFeePrice.gone()
            } else {
                // Discounted case, e.g. cost 9.95 and final 4.95: the final price is shown in the
                // positive colour and the original price is struck through.
                if (quoteOption.costValue != quoteOption.finalCostValue) {
                    timeSlotFeesFinalFeePrice.text = quoteOption.finalCostValue.twoDigitDollarFormat()
                    timeSlotFeesFinalFeePrice.visible()
                    val positiveColor = itemView.context.resolveColorAttribute(R.attr.positiveLessProminent)
                    timeSlotFeesFinalFeePrice.setTextColor(positiveColor)
                    timeSlotFeesOriginalFeePrice.text = quoteOption.costValue.twoDigitDollarFormat()
                    timeSlotFeesOriginalFeePrice.paintFlags =
                        timeSlotFeesOriginalFeePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    timeSlotFeesOriginalFeePrice.visible()
                } else {
                    // Holders are recycled, so the colour is reset here after a previous
                    // discounted row.
                    val color = itemView.context.resolveColorAttribute(R.attr.textColorPrimary)
                    timeSlotFeesFinalFeePrice.setTextColor(color)
                    timeSlotFeesOriginalFeePrice.gone()
                    timeSlotFeesFinalFeePrice.visible()
                    timeSlotFeesFinalFeePrice.text = quoteOption.costValue.twoDigitDollarFormat()
                }
            }
        }
        if (quoteOption.checkoutType == CheckoutType.DELIVERY) {
            fulfilledByLabel.text =
                itemView.context.getString(R.string.fulfilled_by, quoteOption.deliveryProviderDisplayText)
            fulfilledByLabel.visible()
            handleTruckIconVisibility(quoteOption.vendor.id)
        } else {
            timeSlotTimeProviderIcon.gone()
            fulfilledByLabel.gone()
        }
        // Java returns GMT for an unrecognised zone ID.
        val optionTimeZone = TimeZone.getTimeZone(quoteOption.window.quoteOptionWindow.timezone)

        // Compares offsets and daylight rules, not IDs, so differently named zones with identical
        // rules get no zone suffix.
        if (deviceTimeZone.hasSameRules(optionTimeZone).not()) {
            // A non-null hours-remaining value replaces the window text and omits the zone name.
            when (val hoursRemaining = quoteOption.window.quoteOptionWindow.hoursRemainingForDelivery) {
                null -> {
                    timeSlotTimeRadioButton.text =
                        itemView.context.getString(
                            R.string.common_string_space_string_template,
                            quoteOption.window.quoteOptionWindow.timeDisplayText,
                            optionTimeZone.getDisplayName(optionTimeZone.inDaylightTime(Date()), TimeZone.SHORT)
                        )
                }
                else ->
                    timeSlotTimeRadioButton.text =
                        itemView.context.getString(R.string.instacart_time_slot_hour_format, hoursRemaining)
            }
        } else {
            when (val hoursRemaining = quoteOption.window.quoteOptionWindow.hoursRemainingForDelivery) {
                null -> timeSlotTimeRadioButton.text = quoteOption.window.quoteOptionWindow.timeDisplayText
                else ->
                    timeSlotTimeRadioButton.text =
                        itemView.context.getString(R.string.instacart_time_slot_hour_format, hoursRemaining)
            }
        }

        timeSlotTimeRadioButton.isChecked = quoteOption.window.selected

        // A null or empty exclusion list hides the label and counts as zero items.
        val partialAvailability = !quoteOption.items.excluded.isNullOrEmpty()
        val excludedItemsSize = quoteOption.items.excluded?.size ?: 0

        with(binding.timeSlotItemsAvailabilityLabel) {
            isVisible = partialAvailability
        }

        // The text is set even when the label is hidden.
        timeSlotItemsAvailabilityLabel.text = itemView.context.resources.getQuantityString(
            R.plurals.partial_items_available_for_time_slot,
            excludedItemsSize,
            excludedItemsSize
        )
        timeSlotItemsAvailabilityLabel.setOnClickListener {
            listener.onViewItemsClicked(quoteOption.items, adapterPosition)
        }

        timeSlotItemsAvailabilityLabel.setOnClickListener {
            listener.onViewItemsClicked(quoteOption.items, adapterPosition)
        }

        // Tells the caller whether this row is the selected window.
        return quoteOption.window.selected
    }

    /**
     * The interface needed by the holder to notify the caller when a time option has been selected.
     */
    interface QuoteTimeSelectedListener {
        /**
         * The callback when a quote option has been selected.
         * @param adapterPosition The position that was selected in the list.
         * @param autoSelected Whether the option was selected automatically rather than by the user.
         */
        fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean)

        /**
         * The callback when a view items click triggered.
         * @param quoteItems Complete quote item objects along with exclusion reasons
         */
        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }
}
