/*
 * Reserves room under the rows that the adapter picks and draws the theme's list divider there.
 * getItemOffsets and onDraw both ask decorates, so a row gets space exactly when it also gets a
 * line. The divider and the two insets are resolved once, when the decoration is built.
 */
package com.taltelin.mobile.components.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under each row that [adapter] asks for, inset by the start and
 * end padding (dimension resources; 0 for none).
 */
class PaddedDividerItemDecoration(
    context: Context?,
    private val adapter: DecorationAdapter,
    @DimenRes startPadding: Int = 0,
    @DimenRes endPadding: Int = 0,
) : RecyclerView.ItemDecoration() {

    /** Tells which rows get a divider under them. */
    interface DecorationAdapter {
        fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean
    }

    /**
     * The theme attribute is read once, and the typed array is recycled as soon as index 0 is
     * taken. With a null context there is no divider, so no row gets space or a line.
     */
    private val divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.run {
        getDrawable(0).also { recycle() }
    }
    private val startPaddingPx = context.pixels(startPadding)
    private val endPaddingPx = context.pixels(endPadding)

    /**
     * A padding of 0 means none and skips the lookup; for example, a 16dp resource on a 2x-density
     * screen gives 32 px.
     */
    private fun Context?.pixels(@DimenRes dimen: Int) = if (this == null || dimen == 0) 0 else resources.getDimensionPixelSize(dimen)

    private fun decorates(parent: RecyclerView, view: View): Boolean {
        // Rows that are being removed or are not yet bound report NO_POSITION and are skipped. So
        // is every row when the list has no adapter.
        val position = parent.getChildAdapterPosition(view)
        val itemAdapter = parent.adapter ?: return false
        return position != RecyclerView.NO_POSITION &&
            adapter.shouldShowDecoration(itemAdapter.getItemViewType(position), position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A drawable with no intrinsic height, such as a plain color, reports -1; coerceAtLeast(1)
        // still gives it a 1-pixel line, the same height onDraw uses.
        outRect.set(0, 0, 0, if (divider != null && decorates(parent, view)) divider.intrinsicHeight.coerceAtLeast(1) else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft + startPaddingPx
        val right = parent.width - parent.paddingRight - endPaddingPx
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!decorates(parent, child)) continue
            // The line starts below the row's bottom margin, inside the space that getItemOffsets
            // added.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(canvas)
        }
    }
}
