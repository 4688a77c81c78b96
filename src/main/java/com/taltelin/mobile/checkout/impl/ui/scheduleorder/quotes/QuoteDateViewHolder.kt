/*
 * Binds one quote date cell from a DateWrapper: day label, date number, an optional fee label, the
 * selected or enabled look, and a spoken description for accessibility. Each bind call sets every
 * visibility, colour, alpha and enabled flag it touches, so a recycled cell never keeps the
 * previous date's state. Taps go to the QuoteDateSelectedListener as a position with autoSelected
 * set to false, and the listener decides how selection changes.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotDateViewHolderBinding

internal class QuoteDateViewHolder(
    val binding: TimeSlotDateViewHolderBinding,
    listener: QuoteDateSelectedListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position is read when the tap happens, not when the cell is bound, so a moved
            // item reports where it is now. It can be RecyclerView.NO_POSITION while the item is
            // being removed.
            listener.onDateSelected(this.adapterPosition, false)
        }
    }

    fun bind(date: DateWrapper) {
        binding.timeSlotDateDayString.text = date.dayDisplayString.asString(binding.root.context)
        binding.timeSlotDateNumber.text = date.dateDisplayString

        // The fee label shows only when a cost string exists and haveTimeSlotWithFee is true. A
        // null cost string always hides it.
        date.costDisplayString?.let { costDisplayString ->
            binding.timeSlotDateValueString.text = costDisplayString
            binding.timeSlotDateValueString.visibility = when (date.haveTimeSlotWithFee) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        } ?: binding.timeSlotDateValueString.gone()

        // For enabled dates, the selected flag drives both the view's selected drawable state and
        // the ink colour: default_900 when selected, neutral_50 otherwise.
        if (date.enabled) {
            binding.timeSlotDateNumber.isSelected = date.selected

            if (date.selected) {
                binding.timeSlotDateNumber.setTextColor(
                    itemView.context.getColorCompat(R.color.kds_ink_color_default_900)
                )
            } else {
                binding.timeSlotDateNumber.setTextColor(
                    itemView.context.getColorCompat(R.color.kds_ink_color_neutral_50)
                )
            }

            binding.timeSlotDateDayString.alpha = 1f
            binding.timeSlotDateNumber.alpha = 1f
        } else {
            // A disabled date is always drawn as unselected at half alpha, even if date.selected
            // is true.
            binding.timeSlotDateNumber.isSelected = false
            binding.timeSlotDateDayString.alpha = 0.5f
            binding.timeSlotDateNumber.setTextColor(
                itemView.context.getColorCompat(R.color.kds_ink_color_brand_600))
            binding.timeSlotDateNumber.alpha = 0.5f
        }
        // A disabled root view does not perform clicks, so taps on disabled dates never reach the
        // listener set in init.
        binding.root.isEnabled = date.enabled

        binding.root.contentDescription = getContentDescriptionForDate(date)
    }

    /**
     * Picks one of five strings. Selected dates take priority over the enabled check, and only a
     * costValue above zero uses a plural. For example, a selected date with costValue 3 uses the
     * plural for quantity 3 and also passes 3 as the last format argument, while costValue 0 falls
     * to the no-cost string.
     */
    private fun getContentDescriptionForDate(date: DateWrapper): String {
        return when {
            date.selected -> when {
                date.costValue > 0 -> {
                    binding.root.context.resources.getQuantityString(
                        R.plurals.quote_day_selected_accessibility,
                        date.costValue,
                        date.accessibilityDayText.asString(binding.root.context),
                        date.accessibilityDateDisplayText,
                        date.costValue
                    )
                }
                else -> {
                    binding.root.context.getString(
                        R.string.quote_day_selected_accessibility_no_cost_rating,
                        date.accessibilityDayText.asString(binding.root.context),
                        date.accessibilityDateDisplayText
                    )
                }
            }
            !date.selected && date.enabled -> {
                when {
                    date.costValue > 0 -> {
                        binding.root.context.resources.getQuantityString(
                            R.plurals.quote_day_not_selected_accessibility,
                            date.costValue,
                            date.accessibilityDayText.asString(binding.root.context),
                            date.accessibilityDateDisplayText,
                            date.costValue
                        )
                    }
                    else -> {
                        binding.root.context.getString(
                            R.string.quote_day_not_selected_accessibility_no_cost_rating,
                            date.accessibilityDayText.asString(binding.root.context),
                            date.accessibilityDateDisplayText
                        )
                    }
                }
            }
            else -> {
                binding.root.context.getString(
                    R.string.quote_day_disabled_accessibility,
                    date.accessibilityDayText.asString(binding.root.context),
                    date.accessibilityDateDisplayText,
                )
            }
        }
    }

    /**
     * Called with the tapped adapter position. The autoSelected flag lets callers tell user taps,
     * which pass false here, from selections made without a tap.
     */
    interface QuoteDateSelectedListener {
        fun onDateSelected(
            position: Int,
            autoSelected: Boolean,
        )
    }
}
