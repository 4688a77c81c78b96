/*
 * Shows a RecyclerView list of cart items whose price changed, split into a decrease section and
 * an increase section, each under a header row. setPriceChangedList sorts the items by priceDelta
 * and rebuilds headerMap, which maps adapter positions to header data. getItemCount,
 * getItemViewType, getItemId and onBindViewHolder all read headerMap, and item rows are mapped
 * back to list indexes through getItemPositionExcludingHeaders. setInterface has to come before
 * any empty list, because the empty case is reported through priceChangeInterface.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.TaltelinAdapter
import javax.inject.Inject

class CheckoutPriceChangeAdapter @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val checkoutProductCardBuilder: CheckoutProductCardBuilder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaltelinAdapter {

    /**
     * When filled through setPriceChangedList, this list is sorted by priceDelta ascending, so all
     * decreases come before all increases and each group is contiguous under its header.
     */
    var priceChangedList: List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem> =
        ArrayList()

    /**
     * Because this is lateinit, reading it before setInterface throws
     * UninitializedPropertyAccessException, and setPriceChangedList reads it when the list is
     * empty.
     */
    private lateinit var priceChangeInterface: PriceChangeInterface
    /**
     * Maps an adapter position to the header shown there, with at most two entries, one per
     * CostChangeType.
     */
    private var headerMap = mutableMapOf<Int, CostChange>()

    init {
        // The stable ids come from getItemId, which hashes either the header data or the item.
        setHasStableIds(true)
    }

    fun setInterface(priceChangeInterface: PriceChangeInterface) {
        this.priceChangeInterface = priceChangeInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.checkout_section_header_view, parent, false)
                PriceChangeHeaderViewHolder(headerView)
            }
            ITEM_TYPE -> {
                checkoutProductCardBuilder.getCheckoutPriceChangeViewHolder(parent) {
                    withQuantityText()
                    withFulfillmentAvailabilityMessage(false)
                }
            }
            else -> throw IllegalArgumentException(
                "Unable to create a view holder for unknown item type: $viewType"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_TYPE -> {
                val headerViewHolder = (holder as PriceChangeHeaderViewHolder)
                val costChange = headerMap[position]
                costChange?.let {
                    val headerString = when (it.costChangeType) {
                        CostChangeType.Increase -> {
                            // changeAmount both picks the plural form and fills the format
                            // argument, so a count of 1 and a count of 3 read differently.
                            holder.itemView.resources.getQuantityString(
                                R.plurals.price_increased_header,
                                it.changeAmount,
                                it.changeAmount
                            )
                        }
                        CostChangeType.Decrease -> {
                            holder.itemView.resources.getQuantityString(
                                R.plurals.price_decreased_header,
                                it.changeAmount,
                                it.changeAmount
                            )
                        }
                    }
                    headerViewHolder.bind(
                        headerString
                    )
                }
            }
            ITEM_TYPE -> {
                val priceChangedViewHolder = (holder as CheckoutPriceChangeViewHolder)
                // The row position is turned into a list index by skipping the headers above it.
                val viewModel = priceChangedList[getItemPositionExcludingHeaders(position)]
                priceChangedViewHolder.bind(viewModel, lafSelectors.hideStoreBasedFeatures())
            }
            else -> throw IllegalArgumentException(
                "Unable to bind a view holder for unknown item type: ${getItemViewType(position)}"
            )
        }
    }

    fun setPriceChangedList(priceChangeItemsList: ArrayList<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>) {
        // The ascending sort puts negative deltas first, which buildHeaderMap relies on to place
        // the decrease header at position 0.
        priceChangedList = priceChangeItemsList.sortedBy { it.priceDelta }

        // On an empty list only the callback runs, and headerMap and the shown rows are not
        // rebuilt here.
        if (priceChangedList.isEmpty()) {
            priceChangeInterface.emptyList()
        } else {
            buildHeaderMap()
            notifyDataSetChanged()
        }
    }

    /**
     * For example, deltas -2, -1 and 3 give 2 decreases and 1 increase, so the headers go to
     * positions 0 and 3 (1 header plus 2 items). The rows are then header, item, item, header,
     * item. With no decreases, the increase header lands at 0.
     */
    private fun buildHeaderMap() {
        this.headerMap = mutableMapOf()
        val negativeChange =
            priceChangedList.filter { it.priceDelta < 0 }.size
        // Items with a priceDelta of zero fall in this count and sit under the increase header.
        val positiveChange = priceChangedList.size - negativeChange
        if (negativeChange > 0) {
            this.headerMap[0] =
                CostChange(
                    CostChangeType.Decrease,
                    negativeChange
                )
        }

        if (positiveChange > 0) {
            this.headerMap[this.headerMap.size + negativeChange] =
                CostChange(
                    CostChangeType.Increase,
                    positiveChange
                )

        }
    }

    private fun isHeaderPosition(adapterPos: Int): Boolean {
        return headerMap.containsKey(adapterPos)
    }

    /**
     * Subtracts the number of headers at positions strictly below adapterPosition. With headers at
     * 0 and 3, position 4 passes both and maps to index 2, while position 1 passes only the first
     * and maps to index 0.
     */
    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        var dataAdapterPosition = adapterPosition
        val headerPositions = headerMap.keys.sorted()

        var numberOfItemBeforePos = 0
        var index = 0
        while (index < headerPositions.size && dataAdapterPosition > headerPositions[index]) {
            numberOfItemBeforePos += 1
            ++index
        }

        dataAdapterPosition -= numberOfItemBeforePos

        return dataAdapterPosition
    }

    override fun getItemCount(): Int {
        return priceChangedList.size + headerMap.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (isHeaderPosition(position)) {
            true -> HEADER_TYPE
            false -> ITEM_TYPE
        }
    }

    /**
     * Header ids hash the CostChange data class, so they depend only on its type and count, while
     * item ids hash the item itself.
     */
    override fun getItemId(position: Int): Long {
        val result = when (getItemViewType(position)) {
            HEADER_TYPE -> {
                headerMap[position].hashCode()
            }
            ITEM_TYPE -> {
                val viewModel =
                    priceChangedList[getItemPositionExcludingHeaders(position)]
                viewModel.hashCode()
            }
            else -> throw IllegalArgumentException(
                "Unable to create a view holder for unknown item type: ${getItemViewType(position)}"
            )
        }

        return result.toLong()
    }

    private class PriceChangeHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(headerText: String) {
            itemView.findViewById<TextView>(R.id.checkout_section_header).text =
                headerText
        }
    }

    companion object {
        private const val HEADER_TYPE = 14
        private const val ITEM_TYPE = 16
    }

    data class CostChange(
        val costChangeType: CostChangeType,
        val changeAmount: Int,
    )

    enum class CostChangeType {
        Increase,
        Decrease
    }

    interface PriceChangeInterface {
        fun emptyList()
    }
}
