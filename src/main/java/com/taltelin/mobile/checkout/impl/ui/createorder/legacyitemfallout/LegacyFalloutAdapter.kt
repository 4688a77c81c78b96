/*
 * Shows cart items that cannot be fulfilled, grouped under up to two section headers.
 * setUnavailableItems sorts the items, rebuilds a map from adapter position to header text, and
 * refreshes the whole list. Headers and items share adapter positions: getItemViewType checks the
 * header map, and getItemPositionExcludingHeaders turns any other position into an index into the
 * sorted list. Row counts, view types and item lookups all depend on the header map matching the
 * current items, so both must change together.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class LegacyFalloutAdapter @Inject constructor(
    private val checkoutProductCardBuilder: CheckoutProductCardBuilder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter,
    TaltelinAdapter {

    companion object {
        private const val HEADER_TYPE = 10

        private const val ITEM_TYPE = 11
    }

    /**
     * Holds the items in sorted order once set through setUnavailableItems. An index here equals
     * the adapter position minus the headers before it.
     */
    var unavailableItems: List<UnresolvedItemWrapper> = listOf()
    private var isShipOrder: Boolean = false
    /**
     * Keys are adapter positions of header rows. It holds at most two entries.
     */
    private var headersMap: HashMap<Int, StringResult> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER_TYPE -> ItemFalloutHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.checkout_section_header_view,
                    parent,
                    false
                )
            )
            // Item rows come from the shared product card builder, with quantity text and with
            // withFulfillmentAvailabilityMessage called with false.
            ITEM_TYPE -> checkoutProductCardBuilder.getItemFalloutViewHolder(parent) {
                withQuantityText()
                withFulfillmentAvailabilityMessage(false)
            }
            else -> throw IllegalArgumentException(
                "Unable to create a view holder for unknown item type: $viewType"
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_TYPE -> {
                val headerViewHolder = holder as ItemFalloutHeaderViewHolder
                // A header-type position always has a key here, because getItemViewType picks
                // HEADER_TYPE only when the map contains that position.
                headersMap[position]?.let {
                    headerViewHolder.bindHeader(it.asString(holder.itemView.context))
                }
            }
            ITEM_TYPE -> {
                getItemStatus(holder.itemView.context, getItemPositionExcludingHeaders(
                    position
                ))
                (holder as LegacyItemFalloutViewHolder).bind(unavailableItems[
                    getItemPositionExcludingHeaders(position)], isShipOrder)
            }
        }
    }

    /**
     * Each header adds one row. For example, 2 undeliverable and 3 deliverable items give 5 + 2 =
     * 7 rows.
     */
    override fun getItemCount(): Int = unavailableItems.size + headersMap.size

    override fun getItemViewType(position: Int): Int =
        if (isHeader(position)) HEADER_TYPE else ITEM_TYPE

    override fun getItemId(position: Int): Long = when (getItemViewType(position)) {
        // A header's id is its text's hashCode, falling back to the layout id if no entry is
        // found.
        HEADER_TYPE -> headersMap[position]?.hashCode()?.toLong()
            ?: R.layout.checkout_section_header_view.toLong()
        ITEM_TYPE ->
            unavailableItems[getItemPositionExcludingHeaders(position)].hashCode().toLong()
        else -> throw IllegalArgumentException(
            "Unable to create a view holder for unknown item type: ${getItemViewType(position)}")
    }

    fun setUnavailableItems(
        unavailableItems: List<UnresolvedItemWrapper>,
        isShipOrder: Boolean
    ) {
        // compareBy puts false before true, so undeliverable items come first, matching the header
        // order. Items with the same deliverable flag are ordered by title.
        this.unavailableItems = unavailableItems.sortedWith(
            compareBy({
                it.deliverable
            }, {
                it.cartItem.displayTitle
            })
        )
        this.isShipOrder = isShipOrder
        buildHeaderMap()
        // The whole list is refreshed because header positions and the row count can both change.
        notifyDataSetChanged()
    }

    /**
     * With 2 undeliverable and 3 deliverable items, headers go at 0 and 2 + 1 = 3, giving header,
     * 2 items, header, 3 items. With no undeliverable items, the only header goes at 0.
     */
    private fun buildHeaderMap() {
        headersMap = HashMap()
        val cannotBeFulfilledItemsCounter = unavailableItems.filter { !it.deliverable }.size
        val canBeFulfilledItemsCounter = unavailableItems.size - cannotBeFulfilledItemsCounter
        if (cannotBeFulfilledItemsCounter > 0) {
            // headersMap.size is 0 here, so this header is always the first row.
            headersMap[headersMap.size] =
                if (isShipOrder)
                    Resource(R.string.item_fallout_not_available_for_ship_title)
                else
                    Resource(R.string.item_fallout_not_eligible_for_delivery_title)
        }
        if (canBeFulfilledItemsCounter > 0) {
            headersMap [
                cannotBeFulfilledItemsCounter +
                    headersMap.size
            ] =
                Resource(R.string.item_fallout_not_available_in_store)
        }
    }

    private fun isHeader(adapterPosition: Int) = headersMap.containsKey(adapterPosition)

    private fun getItemStatus(context: Context, realPosition: Int): String =
        if (unavailableItems[realPosition].deliverable) {
            context.getString(R.string.checkout_item_fallout_unavailable)
        } else {
            context.getString(R.string.checkout_item_fallout_undeliverable)
        }

    /**
     * Counts the headers strictly before the position. For position 4 with headers at 0 and 3,
     * both count, so it returns 4 - 2 = 2, the first deliverable item.
     */
    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        var numberOfHeaders = 0

        for (headerPosition in headersMap.keys.sorted()) {
            if (adapterPosition > headerPosition) {
                numberOfHeaders++
            }
        }
        return adapterPosition - numberOfHeaders
    }

    private class ItemFalloutHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindHeader(header: String) {
            itemView.findViewById<TextView>(R.id.checkout_section_header).text = header
        }
    }

    /**
     * No padded divider is drawn for any row.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = false
}
