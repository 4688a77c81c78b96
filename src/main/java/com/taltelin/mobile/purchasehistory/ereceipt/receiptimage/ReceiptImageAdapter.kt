package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.purchasehistory.model.ReceiptImageFormattedLine

/**
 * Adapter class responsible for holding & displaying a list of receipt lines as part of the formatted receipt view
 */
class ReceiptImageAdapter(
    val lines: List<ReceiptImageFormattedLine>
) : RecyclerView.Adapter<ReceiptImageFormattedLineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptImageFormattedLineViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return ReceiptImageFormattedLineViewHolder.createViewHolder(parent)
    }

    override fun getItemCount(): Int = lines.size

    override fun onBindViewHolder(holder: ReceiptImageFormattedLineViewHolder, position: Int) {
        // Only the final position gets the extra trailing newline. An empty list binds nothing,
        // since lastIndex is then -1.
        val isLastLine = position == lines.lastIndex
        holder.bind(lines[position], isLastLine)
    }
}
