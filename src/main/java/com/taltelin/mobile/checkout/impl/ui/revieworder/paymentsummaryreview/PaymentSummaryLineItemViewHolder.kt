/*
 * Renders one payment-summary row into a reusable layout binding and styles it by its line type.
 * bind sets the description, amount and extra-details text and their visibility, clears the row's
 * click listener, and then passes control to one styling helper chosen by lineType. Only the
 * expandable helper installs a new listener, which reports the row's type and resolved description
 * to the ExpandListener given at construction. Rows are recycled, so each helper sets visibility,
 * text appearance and colour on the views it covers instead of relying on their previous state.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.PaymentSummaryLineItemBinding
import com.taltelin.mobile.wallet.util.updateAccessibilityToEBT

/**
 * Holds the binding for one row. expandListener is called only from rows that were styled by
 * handleExpandableLineItem.
 */
internal class PaymentSummaryLineItemViewHolder(
    val binding: PaymentSummaryLineItemBinding,
    private val expandListener: ExpandListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(lineItem: PaymentSummaryLineItem) {
        binding.run {
            lineItemDescription.text = lineItem.description.asString(itemView.context)
            // The content description uses the same resolved text, passed through
            // updateAccessibilityToEBT, so screen readers can get different wording while the
            // visible text stays unchanged.
            lineItemDescription.contentDescription = lineItem.description.asString(itemView.context).updateAccessibilityToEBT()

            // A null amount hides the view with gone, so it takes no space. Otherwise the view is
            // shown again, because a recycled holder may have hidden it for an earlier row.
            if (lineItem.amount == null) {
                lineItemAmount.gone()
            } else {
                lineItemAmount.text = lineItem.amount.asString(itemView.context)
                lineItemAmount.visible()
            }
            lineItemDescription.visible()
            // Extra details follow the same rule: null hides the view, and a value resets the text
            // and shows it.
            if (lineItem.extraDetails == null) {
                lineItemExtraDetails.gone()
            } else {
                lineItemExtraDetails.visible()
                lineItemExtraDetails.text = lineItem.extraDetails.asString(itemView.context)
            }

            // Clearing the listener first means a recycled row that was expandable stops reporting
            // clicks unless the new line type installs a listener again.
            root.setOnClickListener(null)
            // TOTAL and EBT_TOTAL get total styling with a divider, and NON_EBT_TOTAL gets it
            // without one. FEES, COUPONS, PROMOS and EXPANDABLE_COST_CHANGE share the expandable
            // styling. Any unlisted type falls to the generic style in the primary text colour.
            when (lineItem.lineType) {
                LineType.TOTAL, LineType.EBT_TOTAL -> handleTotal()
                LineType.NON_EBT_TOTAL -> handleTotal(withDivider = false)
                LineType.FEES -> handleExpandableLineItem(lineItem)
                LineType.MODALITY_FEE -> handleFee(lineItem)
                LineType.COUPONS -> handleExpandableLineItem(lineItem)
                LineType.PROMOS -> handleExpandableLineItem(lineItem)
                LineType.EXPANDABLE_COST_CHANGE -> handleExpandableLineItem(lineItem)
                LineType.PAYMENT_SPLIT_HEADER -> handlePaymentSplitHeader()
                else -> handleGenericLine(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            }
        }
    }

    /**
     * Plain row in the small body style and the given colour. The dropdown is made invisible, not
     * gone, so it keeps its layout space.
     */
    private fun handleGenericLine(@ColorInt color: Int) {
        binding.run {
            lineItemOriginalAmount.gone()
            lineItemTopBorder.gone()
            lineItemDropdown.invisible()
            // The text appearance is applied before setTextColor because an appearance style can
            // carry its own colour, and the later call overrides it.
            TextViewCompat.setTextAppearance(lineItemDescription, R.style.Kds_TextView_BodySmall)
            TextViewCompat.setTextAppearance(lineItemAmount, R.style.Kds_TextView_BodySmall)
            lineItemDescription.setTextColor(color)
            lineItemAmount.setTextColor(color)
        }
    }

    /**
     * Expandable row with bold text in the accent colour and a chevron that shows whether it is
     * expanded.
     */
    private fun handleExpandableLineItem(lineItem: PaymentSummaryLineItem) {
        binding.run {
            lineItemOriginalAmount.gone()
            lineItemTopBorder.gone()
            TextViewCompat.setTextAppearance(lineItemDescription, R.style.Kds_TextView_BodySmall)
            TextViewCompat.setTextAppearance(lineItemAmount, R.style.Kds_TextView_BodySmall)
            lineItemDescription.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            lineItemAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            lineItemDescription.setTextColor(itemView.context.resolveColorAttribute(R.attr.accentLessProminent))
            lineItemAmount.setTextColor(itemView.context.resolveColorAttribute(R.attr.accentLessProminent))
            // expanded is nullable here, and comparing with true treats null as collapsed, which
            // shows the down chevron.
            if (lineItem.expanded == true) {
                lineItemDropdown.setImageResource(R.drawable.kds_icons_chevron_up)
            } else {
                lineItemDropdown.setImageResource(R.drawable.kds_icons_chevron_down)
            }

            // The listener captures this lineItem but passes only its lineType and description
            // string, so the receiver must identify the row from those two values.
            root.setOnClickListener {
                expandListener.onExpandClicked(lineItem.lineType, lineItem.description.asString(itemView.context))
            }

            lineItemDropdown.visible()
            // The chevron is tinted with the same accent colour as the text.
            lineItemDropdown.setColorFilter(itemView.context.resolveColorAttribute(R.attr.accentLessProminent))
        }
    }

    /**
     * Fee row. When adjustedLineItem is present, its amount appears struck through beside the
     * current amount.
     */
    private fun handleFee(fee: PaymentSummaryLineItem) {
        binding.run {
            lineItemTopBorder.gone()
            lineItemDropdown.invisible()
            TextViewCompat.setTextAppearance(lineItemDescription, R.style.Kds_TextView_BodySmall)
            TextViewCompat.setTextAppearance(lineItemAmount, R.style.Kds_TextView_BodySmall)
            TextViewCompat.setTextAppearance(lineItemOriginalAmount, R.style.Kds_TextView_BodySmall)
            if (fee.adjustedLineItem == null) {
                lineItemOriginalAmount.gone()
            } else {
                // OR-ing the flag adds strike-through while keeping the view's other paint flags.
                lineItemOriginalAmount.paintFlags = lineItemOriginalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // This view shows the adjusted item's amount, while fee.amount was already placed
                // in lineItemAmount by bind.
                lineItemOriginalAmount.text = fee.adjustedLineItem.amount.asString(itemView.context)
                lineItemOriginalAmount.visible()
            }
            lineItemDescription.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemAmount.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemOriginalAmount.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
        }
    }

    /**
     * Section header for the payment split, in bold primary-colour text with no border, dropdown
     * or original amount.
     */
    private fun handlePaymentSplitHeader() {
        binding.run {
            lineItemOriginalAmount.gone()
            lineItemTopBorder.gone()
            lineItemDropdown.invisible()
            TextViewCompat.setTextAppearance(lineItemDescription, R.style.Kds_TextView_BodySmall)
            TextViewCompat.setTextAppearance(lineItemAmount, R.style.Kds_TextView_BodySmall)
            lineItemDescription.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemAmount.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemDescription.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            lineItemAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Total row in the large body style and bold. NON_EBT_TOTAL passes withDivider = false to hide
     * the top border.
     */
    private fun handleTotal(withDivider: Boolean = true) {
        binding.run {
            lineItemOriginalAmount.gone()
            // Visibility is set in both directions because a recycled view may still show the
            // border from an earlier total row.
            lineItemTopBorder.visibility = if (withDivider) View.VISIBLE else View.GONE
            lineItemDropdown.invisible()
            TextViewCompat.setTextAppearance(lineItemDescription, R.style.Kds_TextView_BodyLarge)
            TextViewCompat.setTextAppearance(lineItemAmount, R.style.Kds_TextView_BodyLarge)
            lineItemDescription.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemAmount.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            lineItemDescription.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            lineItemAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * A listener for expanding a line item
     */
    interface ExpandListener {
        /**
         * Receives the clicked row's line type and its description resolved to a string.
         */
        fun onExpandClicked(type: LineType, lineDescription: String)
    }
}
