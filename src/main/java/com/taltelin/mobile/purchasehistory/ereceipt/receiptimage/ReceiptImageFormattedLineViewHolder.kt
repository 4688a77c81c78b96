/*
 * Binds one formatted receipt line into a single monospace TextView and exposes that view so
 * callers can recolor it for printing. createViewHolder inflates the binding without attaching it
 * to the parent, and bind then sets the text, trailing newlines, weight, alignment, scaled size
 * and theme color. Because bind resets the color to the theme's primary text color,
 * convertTextToPrintReadyColor only takes effect when called after bind.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.databinding.ReceiptImageItemViewBinding
import com.taltelin.mobile.purchasehistory.model.ReceiptImageFormattedLine
import com.taltelin.mobile.ui.extensions.setText

/**
 * View Holder class responsible for a single receipt line as part of the formatted receipt view
 */
class ReceiptImageFormattedLineViewHolder(
    private val binding: ReceiptImageItemViewBinding
) : RecyclerView.ViewHolder(binding.root), PrintableViewCollection {
    companion object {
        private const val FONT_SIZE = 12
        private const val DEFAULT_LINE_SCALE = 1f
        fun createViewHolder(parent: ViewGroup): ReceiptImageFormattedLineViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ReceiptImageItemViewBinding.inflate(layoutInflater, parent, false)
            return ReceiptImageFormattedLineViewHolder(binding)
        }
    }

    override val textViews: List<TextView>
        get() = listOf(
            binding.receiptImageItemText
        )

    fun bind(line: ReceiptImageFormattedLine, isLastLine: Boolean = false) {
        with(binding.receiptImageItemText) {
            // A missing heightScale falls back to 1, giving 12sp; a scale of 2 gives 24sp.
            val fontSizeScale = line.textLine.heightScale?.toFloat() ?: DEFAULT_LINE_SCALE
            var newLine = ""
            // The last line gets one extra newline, and feeds of n ≥ 2 add n−1 more, so feeds 3 on
            // the last line yields three; feeds 0 or 1 add none.
            if (isLastLine) newLine = "$newLine\n"
            if (line.feeds >= 2) {
                for (numLoops in 2..line.feeds) {
                    newLine = "$newLine\n"
                }
            }
            setText(R.string.common_string_space_string_template, line.textLine.text, newLine)
            setTypeface(Typeface.MONOSPACE, if (line.textLine.bold) Typeface.BOLD else Typeface.NORMAL)
            // Only the exact value "center" centers the text; every other value aligns to start.
            gravity = if (line.align == "center") {
                Gravity.CENTER
            } else {
                Gravity.START
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE * fontSizeScale)
            setTextColor(context.resolveColorAttribute(R.attr.textColorPrimary))
        }
    }
}
