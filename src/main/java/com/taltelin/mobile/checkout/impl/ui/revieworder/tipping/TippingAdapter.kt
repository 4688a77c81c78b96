/*
 * Shows tip choices as RecyclerView rows and reports the chosen tip through the tipSelected
 * callback. Nothing appears until updateTips supplies the list and the maximum that bind reads. A
 * tap on a preset row reports that tip straight away. A tap on the custom row instead marks it
 * selected and rebinds, so the row turns into a money entry field. That field's done button calls
 * onDoneClicked, which wraps the entered amount in a new CustomTip and reports it.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.DisplayableTipAmount.CustomTip
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.DisplayableTipAmount.FixedTipSuggestion
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.DisplayableTipAmount.PercentageTipSuggestion
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.MoneyEntryView.DoneButtonInterface
import com.taltelin.mobile.ui.util.GUIUtil

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Adapter for the tipping rows.
 */
class TippingAdapter(
    val tipSelected: (DisplayableTipAmount) -> Unit
) : RecyclerView.Adapter<TippingAdapter.TipAmountViewHolder>(), DoneButtonInterface {

    /**
     * A new list, but it holds the caller's tip objects, so the selection flags the click handler
     * sets are visible to the caller too.
     */
    private var tipAmounts: List<DisplayableTipAmount> = emptyList()
    /**
     * Stays null until updateTips runs, and bind sets no limit on the entry field while it is
     * null.
     */
    private var maxTipAmount: Double? = null

    init {
        // With stable ids, RecyclerView can match old and new rows after notifyDataSetChanged
        // instead of treating every row as new.
        super.setHasStableIds(true)
    }

    /**
     * The id is the element's hashCode widened to Long.
     */
    override fun getItemId(position: Int) = tipAmounts[position].hashCode().toLong()

    override fun getItemCount() = tipAmounts.size

    override fun onBindViewHolder(holder: TipAmountViewHolder, position: Int) =
        holder.bind(tipAmounts[position], maxTipAmount, this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TipAmountViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tip_amount_item_row, parent, false)
        ).apply {
            // The listener is attached once per holder, so it reads absoluteAdapterPosition at tap
            // time to find the row currently bound.
            itemView.setOnClickListener {
                val newTipSelected = tipAmounts[absoluteAdapterPosition]

                // Update the widget for the amounts
                notifyItemRangeChanged(0, tipAmounts.size)

                // It a custom tip is selected, update, show the money entry
                // otherwise notify that a new tip amount has been selected
                if (newTipSelected is CustomTip) {

                    // Update the "selected" flag on all tips
                    tipAmounts.forEach {
                        // Each branch compares with == (equals), so only tips equal to the tapped
                        // one end up selected.
                        when (it) {
                            is CustomTip -> it.selected = it == newTipSelected
                            is FixedTipSuggestion -> it.selected = it == newTipSelected
                            is PercentageTipSuggestion -> it.selected = it == newTipSelected
                        }
                    }
                    // Rebinds after the flags change so the custom row shows the entry field and
                    // the others drop their checked state.
                    notifyItemRangeChanged(0, tipAmounts.size)
                } else {
                    // For presets the adapter leaves the selection flags as they are and only
                    // reports the tip.
                    tipSelected.invoke(newTipSelected)
                }
            }
        }

    /**
     * Callback once the user completes entering a tip.  Notify that a new tip amount has been
     * chosen.
     */
    override fun onDoneClicked(amount: BigDecimal) =
        tipSelected.invoke(CustomTip("USD $amount"))

    /**
     * Update the tip adapter
     */
    fun updateTips(tips: List<DisplayableTipAmount>, maxTipAmount: Double) {
        this.maxTipAmount = maxTipAmount
        this.tipAmounts = tips.toList()
        notifyDataSetChanged()
    }

    /**
     * Caches the row's three child views once, and bind switches between the entry field and the
     * text label.
     */
    class TipAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val radiobuttonTipAmountSelected: RadioButton =
            itemView.findViewById(R.id.radiobutton_tip_amount_selected)
        private val textviewTipAmountDisplayed: TextView =
            itemView.findViewById(R.id.textview_tip_amount_displayed)
        private val tipAmountEntry: MoneyEntryView =
            itemView.findViewById(R.id.tip_amount_entry)

        fun bind(
            tip: DisplayableTipAmount,
            maxTipAmount: Double?,
            doneButtonInterface: DoneButtonInterface
        ) {
            if (tip is CustomTip) {
                // The radio button mirrors the flag and the click handler's loop.
                radiobuttonTipAmountSelected.isChecked = tip.selected
                if (tip.selected) {
                    // Show input for custom tip

                    tipAmountEntry.setValue(tip.getTipAmountAsDouble())
                    textviewTipAmountDisplayed.gone()
                    tipAmountEntry.visible()

                    val ediTextEntry =
                        tipAmountEntry.findViewById<EditText>(R.id.money_entry_edittext)

                    // Display the keyboard
                    GUIUtil.showSoftKeyboard(ediTextEntry)

                    // Set the max amount, if specified
                    if (maxTipAmount != null) {
                        // The limit is scaled by 100, while the error text formats the unscaled
                        // value: a max of 50.0 sets 5000.0 and shows $50.00.
                        tipAmountEntry.setMaxAmount(maxTipAmount.times(100))
                        tipAmountEntry.errorText = itemView.context.getString(
                            R.string.tip_amount_error_msg,
                            NumberFormat.getCurrencyInstance(Locale.US)
                                .format(maxTipAmount)
                        )
                    }

                    // Listen for the done button, so that the entered value is reported
                    tipAmountEntry.setDoneButtonListener(doneButtonInterface)

                    // Turning off row clicks keeps taps on the open entry from running the click
                    // handler again.
                    itemView.isClickable = false
                    // Focus goes to the edit text after the keyboard request, so typing lands in
                    // the amount field.
                    ediTextEntry.requestFocus()
                } else {
                    // Otherwise, just display the current tip amount
                    textviewTipAmountDisplayed.visible()
                    // Clicks are turned back on because this holder may have shown the entry field
                    // on an earlier bind.
                    itemView.isClickable = true
                    tipAmountEntry.gone()
                    textviewTipAmountDisplayed.text =
                        tip.getDisplayText().asString(itemView.context)
                }
            } else if (tip is FixedTipSuggestion || tip is PercentageTipSuggestion) {
                // Presets always show the text label and hide the entry field, undoing any state
                // left from a custom row this holder showed before.
                textviewTipAmountDisplayed.visible()
                itemView.isClickable = true
                tipAmountEntry.gone()

                radiobuttonTipAmountSelected.isChecked = tip.isSelected
                textviewTipAmountDisplayed.text =
                    tip.getDisplayText().asString(itemView.context)
            }
        }
    }
}
