package com.taltelin.mobile.ui.recyclerview.viewholder

import android.view.View

/**
 * abstract view holder that has the full span flag set to true for staggered grid items or full span for grid layout
 * items
 * @param view view to be looked up
 * @see [setFullSpan][androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams.setFullSpan]
 */
abstract class AbstractFullSpanViewHolder(view: View) : AbstractViewHolder(view = view, fullSpan = true)
