/*
 * Shows store choices in a RecyclerView: setStores splits the incoming list into chunks of five
 * and displays only the first chunk, and each row's view holder reports taps back through
 * onStoreSelected. Selection lives in each wrapper's selected flag, so a tap clears every other
 * row's flag on the page, tells the host which store was picked, and redraws the whole list.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.modality.domain.Modality

/**
 * This is the recycle view adapter that displays a list of stores and updates the store or data in
 * it
 */
class PickupQuotesStoreAdapter(
    val host: PickupQuotesStoreAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PickupQuotesStoreViewHolder.PickupQuoteStoreSelectedListener {

    /**
     * Receives the chosen row's 1-based position and that store's modality each time a row is
     * tapped.
     */
    interface PickupQuotesStoreAdapterHost {
        fun onStoreSelected(position: Int, modality: Modality)
    }

    /**
     * Rows currently displayed; every index-based adapter call reads this list, not pages.
     */
    private val page = mutableListOf<PickupQuotesViewModel.StoreDetailsWrapper>()
    /**
     * Stores split into chunks of five, keyed by chunk number starting at 0.
     */
    private val pages = mutableMapOf<Int, MutableList<PickupQuotesViewModel.StoreDetailsWrapper>>()

    internal fun setStores(storeDetails: List<PickupQuotesViewModel.StoreDetailsWrapper>) {
        pages.clear()
        // For 12 stores this gives keys 0, 1 and 2 holding 5, 5 and 2 stores.
        pages.putAll(storeDetails.chunked(5).mapIndexed { pageNumber, wrappers ->
            pageNumber to wrappers.toMutableList()
        }.toMap())
        page.clear()
        // Only the first chunk is shown; an empty input leaves pages empty, and the fallback then
        // leaves page empty.
        page.addAll(pages[0] ?: mutableListOf())

        notifyDataSetChanged()
    }

    fun clearStores() {
        pages.clear()
        page.clear()
        notifyDataSetChanged()
    }

    fun deselectAllStores() {
        page.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PickupQuotesStoreViewHolder(parent.context, this)
    }

    override fun getItemId(position: Int): Long {
        return page[position].modality.locationId.hashCode().toLong()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PickupQuotesStoreViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupQuotesStoreViewHolder).bind(page[position], position)
    }

    override fun getItemCount(): Int {
        return page.size
    }

    override fun onStoreSelected(position: Int) {
        // Marks only the tapped row selected, so at most one row on the page stays selected.
        page.forEachIndexed { index, storeDetails -> storeDetails.selected = position == index }
        // The host gets a 1-based position: tapping the third row (index 2) reports 3.
        host.onStoreSelected(position + 1, page[position].modality)

        // The whole list is redrawn because the previously selected row changed too.
        notifyDataSetChanged()
    }
}
