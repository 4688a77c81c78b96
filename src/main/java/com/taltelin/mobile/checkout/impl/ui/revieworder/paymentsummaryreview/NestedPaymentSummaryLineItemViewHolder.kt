/*
 * Binds one nested payment summary row to its view binding. bind indents the description for
 * nested items, then applies small primary-colored text through handleGenericLine. It resolves
 * both StringResult values against the view's context and hides the extra-details view. The
 * description's content description is the same text passed through updateAccessibilityToEBT.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.PaymentSummaryLineItemBinding
import com.taltelin.mobile.wallet.util.updateAccessibilityToEBT

@VisibleForTesting
internal class NestedPaymentSummaryLineItemViewHolder(
    val binding: PaymentSummaryLineItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(lineItem: NestedPaymentSummaryLineItem) = with(binding) {
        if (lineItem.isNested) {
            // 8dp start indent, converted to pixels
            val padPx = (8 * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
            // Only the start side gets padding. Top, end and bottom are set to 0.
            lineItemDescription.setPadding(padPx, 0, 0, 0)
        }

        handleGenericLine(
            itemView.context.resolveColorAttribute(R.attr.textColorPrimary)
        )
        with(binding.lineItemDescription) {
            text = lineItem.description.asString(itemView.context)
            contentDescription = lineItem.description.asString(itemView.context).updateAccessibilityToEBT()
        }
        binding.lineItemAmount.text = lineItem.amount.asString(itemView.context)
        binding.lineItemExtraDetails.gone()
    }

    private fun handleGenericLine(@ColorInt color: Int) = with(binding) {
        lineItemDescription.setTextAppearance(itemView.context, R.style.Kds_TextView_BodySmall)
        lineItemAmount.setTextAppearance(itemView.context, R.style.Kds_TextView_BodySmall)

        lineItemDescription.setTextColor(color)
        lineItemAmount.setTextColor(color)
    }
}
