package com.taltelin.mobile.espot.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract

/**
 * Reports the targeted onsite ad at the top of a list as seen while it is on screen, and as no
 * longer seen once it scrolls away.
 */
class ESpotToaRecyclerViewScrollListener(
    private val eSpotViewModel: ESpotToaViewModelContract,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    private var adVisible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visible = layoutManager.findFirstVisibleItemPosition() == 0
        if (visible != adVisible) {
            adVisible = visible
            if (visible) eSpotViewModel.sendEspotLoadAnalytics() else eSpotViewModel.sendEspotEndAnalytics()
        }
    }
}
