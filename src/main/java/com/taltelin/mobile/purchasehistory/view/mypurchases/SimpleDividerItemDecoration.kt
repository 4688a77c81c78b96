/*
 * After the rows are drawn, draws a one-dp line under each attached row whose adapter position the
 * given predicate accepts.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.purchasehistory.R

/** Draws a thin line under each list row for which [showDivider] (given its position) says so. */
internal class SimpleDividerItemDecoration(
    context: Context,
    private val showDivider: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = context.getColor(R.color.purchase_history_divider) }
    /**
     * One dp in pixels: at density 2.75 the line is 2.75 px tall.
     */
    private val height = context.resources.displayMetrics.density

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows with no adapter position, such as rows being removed, get no line, and the
            // predicate is never asked about them.
            if (position != RecyclerView.NO_POSITION && showDivider(position)) {
                val top = child.bottom.toFloat()
                // This decoration reserves no space for the line, so it is painted over whatever
                // lies just below the row's bottom edge.
                canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
            }
        }
    }
}
