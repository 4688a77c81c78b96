/*
 * Drag is disabled (0 drag flags) and both horizontal swipe directions are enabled, but only
 * SwipeProductVH rows react. getSwipeDirs admits them, onChildDraw paints their leave-behind and
 * slides their foregroundView, and clearView resets them. onSwiped hands the row's adapter
 * position to the Listener, which does the actual work.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view

import android.graphics.Canvas
import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH

/**
 * Swipes on the list's item rows: towards the end checks (or unchecks) the item, towards the start
 * deletes it. Rows that are not swipeable items don't move. Pull-to-refresh is off while a row is
 * being swiped.
 */
class ShoppingListTouchHelperCallback(private val listener: Listener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    interface Listener {
        fun onItemDeleted(position: Int)

        fun onItemChecked(position: Int)

        fun setRefreshEnabled(enabled: Boolean)

        fun isItemChecked(position: Int): Boolean
    }

    /**
     * Rows that are not SwipeProductVH, or whose isSwipeEnabled is false, get 0 and cannot be
     * swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if ((viewHolder as? SwipeProductVH)?.isSwipeEnabled == true) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION means the row no longer has an adapter position, for example because it was
        // removed during the swipe; nothing is reported.
        if (position == RecyclerView.NO_POSITION) return
        // Every direction other than START, that is END, is reported as a check; the listener
        // decides between check and uncheck.
        if (direction == ItemTouchHelper.START) listener.onItemDeleted(position) else listener.onItemChecked(position)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Refresh is turned back on only in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) listener.setRefreshEnabled(false)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val row = viewHolder as? SwipeProductVH ?: return
        when {
            // A positive dX shows the start-side leave-behind, whose colour follows the row's
            // current checked state.
            dX > 0 -> row.showStartLeaveBehind(
                if (listener.isItemChecked(viewHolder.bindingAdapterPosition)) UNCHECK_COLOR else CHECK_COLOR, null
            )
            dX < 0 -> row.showEndLeaveBehind(DELETE_COLOR, null)
        }
        // Only foregroundView is translated, so the leave-behind stays in place under it;
        // super.onChildDraw is not called.
        getDefaultUIUtil().onDraw(c, recyclerView, row.foregroundView, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SwipeProductVH)?.let {
            it.reset()
            getDefaultUIUtil().clearView(it.foregroundView)
        }
        // Runs for every row, swipeable or not.
        listener.setRefreshEnabled(true)
    }

    private companion object {
        val CHECK_COLOR = Color.rgb(46, 125, 50)
        val UNCHECK_COLOR = Color.rgb(97, 97, 97)
        val DELETE_COLOR = Color.rgb(198, 40, 40)
    }
}
