/*
 * Shows a refund summary in a RecyclerView row, with subtotal, tax and total each displayed as a
 * negative price. createViewHolder inflates the layout binding, and bind fills the labels and
 * prices.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding.PurchaseDetailsRefundSummaryBinding
import kotlin.math.abs

/**
 * Purchase details refund summary view holder.
 */
class PurchaseDetailsRefundSummaryViewHolder(
    private val binding: PurchaseDetailsRefundSummaryBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Populate view with data
     */
    fun bind(subtotal: Double, tax: Double) {
        // The container is hidden when the subtotal is zero or negative, even if tax is nonzero;
        // all rows are still filled.
        binding.refundSummaryContainer.isVisible = subtotal > 0.0
        binding.purchaseRefundSubtotal.setLabel(R.string.purchase_history_refund_subtotal)
        // Negating the absolute value always shows a refund as negative whatever the input sign,
        // so 10.0 and -10.0 both show -10.0.
        binding.purchaseRefundSubtotal.setPrice(-abs(subtotal))

        binding.purchaseRefundTax.setLabel(R.string.purchase_history_refund_tax)
        binding.purchaseRefundTax.setPrice(-abs(tax))

        binding.purchaseRefundTotal.setLabel(R.string.purchase_history_refund_total)
        // The sum uses the signed inputs before abs, so subtotal 10.0 with tax -2.0 shows -8.0,
        // not -12.0.
        binding.purchaseRefundTotal.setPrice(-abs(subtotal + tax))
    }

    companion object {
        /**
         * Static constructor
         */
        fun createViewHolder(parent: ViewGroup): PurchaseDetailsRefundSummaryViewHolder {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            val binding = PurchaseDetailsRefundSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PurchaseDetailsRefundSummaryViewHolder(binding)
        }
    }
}
