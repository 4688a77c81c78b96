/*
 * Shows legacy payment summary rows in a RecyclerView. setLineItems stores a copy of the list and
 * refreshes every row. getItemViewType returns a layout resource id, and onCreateViewHolder
 * inflates that id directly: gap rows get an empty layout and all other rows get a two-text
 * layout. onBindViewHolder fills only the text rows, where the holder sets size, color and weight
 * from the line type before writing the text.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.checkout.impl.R

class LegacyPaymentSummaryLineItemAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lineItemList: List<LegacyPaymentSummaryLineItem> = emptyList()

    init {
        setHasStableIds(true)
    }

    /**
     * The input is copied, so later edits to the caller's list cannot change rows unseen.
     * notifyDataSetChanged then rebinds every row, because no diff is computed.
     */
    fun setLineItems(lineItems: List<LegacyPaymentSummaryLineItem>) {
        lineItemList = lineItems.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout id itself, so one value picks both the holder class and the
        // layout to inflate. Any other value throws.
        return when (viewType) {
            R.layout.payment_summary_empty_line_item -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                PaymentSummaryEmptyLineViewHolder(view)
            }
            R.layout.promo_single_line -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                PaymentSummaryLineItemViewHolder(view)
            }
            else -> throw IllegalStateException("Invalid view type $viewType")
        }
    }

    /**
     * Both gap types map to the empty layout. For example, a PROMO row, a TOTAL_GAP row and a
     * TOTAL row give the text, empty and text layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (lineItemList[position].lineType == LegacyLineType.TOTAL_GAP || lineItemList[position].lineType == LegacyLineType.SUBTOTAL_GAP) {
            R.layout.payment_summary_empty_line_item
        } else {
            R.layout.promo_single_line
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Gap rows have nothing to fill. The cast holds because onCreateViewHolder built a
        // PaymentSummaryLineItemViewHolder for this same type.
        if (getItemViewType(position) == R.layout.promo_single_line) {
            (holder as PaymentSummaryLineItemViewHolder).bind(lineItemList[position])
        }
    }

    override fun getItemCount(): Int = lineItemList.size

    override fun getItemId(position: Int): Long {
        // The id comes from the position, so every row in the current list has its own id, even
        // rows with equal text.
        return position.toLong()
    }

    class PaymentSummaryEmptyLineViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class PaymentSummaryLineItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val desc: TextView = itemView.findViewById(R.id.promo_item_desc)
        private val amount: TextView = itemView.findViewById(R.id.promo_item_price)

        /**
         * Holders are reused across line types, so style is set on every bind. TOTAL gets large,
         * bold primary text. PROMO gets small text in the positive color. Every other type gets
         * small primary text.
         */
        fun bind(lineItem: LegacyPaymentSummaryLineItem) {
            when (lineItem.lineType) {
                LegacyLineType.TOTAL -> handleTotal()
                LegacyLineType.PROMO -> handlePromo()
                else ->
                    handleGenericLine(
                        itemView.context.resolveColorAttribute(R.attr.textColorPrimary)
                    )
            }
            desc.text = lineItem.description
            amount.text = lineItem.amount
        }

        /**
         * The color is applied after setTextAppearance so that any color in the style cannot
         * override the one passed in.
         */
        private fun handleGenericLine(@ColorInt color: Int) {
            desc.setTextAppearance(itemView.context, R.style.Kds_TextView_BodySmall)
            amount.setTextAppearance(itemView.context, R.style.Kds_TextView_BodySmall)

            desc.setTextColor(color)
            amount.setTextColor(color)
        }

        private fun handlePromo() {
            handleGenericLine(
                itemView.context.resolveColorAttribute(R.attr.positiveLessProminent)
            )
        }

        private fun handleTotal() {
            desc.setTextAppearance(itemView.context, R.style.Kds_TextView_BodyLarge)
            amount.setTextAppearance(itemView.context, R.style.Kds_TextView_BodyLarge)

            desc.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            amount.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            amount.setTypeface(null, Typeface.BOLD)
            desc.setTypeface(null, Typeface.BOLD)
        }
    }
}
