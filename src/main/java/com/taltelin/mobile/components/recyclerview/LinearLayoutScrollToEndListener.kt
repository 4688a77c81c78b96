package com.taltelin.mobile.components.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [host] when the list is scrolled to within [offset] items of its end, so that it can load
 * the next page.
 */
class LinearLayoutScrollToEndListener(
    private val layoutManager: LinearLayoutManager,
    private val host: Host,
    private val offset: Int = 0
) : RecyclerView.OnScrollListener() {

    interface Host {
        fun onScrollEnd()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - offset) {
            host.onScrollEnd()
        }
    }
}
