/*
 * Shows the checkout review list as a RecyclerView that mixes item rows with section header rows.
 * It has two layouts: one splits items into warned and non-warned groups, the other groups them by
 * shipping seller. setItems sorts the items and rebuilds headersMap, which maps adapter positions
 * to header text. Every other position is an item, and its list index is found by subtracting the
 * headers in front of it. getItemCount, getItemViewType, getItemId and onBindViewHolder all read
 * reviewItems and headersMap, so both are replaced before the full data-set notification is sent.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * Adapter for item warnings and review screen.
 */
class ItemWarningAndReviewAdapter @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val checkoutProductCardBuilder: CheckoutProductCardBuilder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter,
    TaltelinAdapter {

    /**
     * Items in display order after sorting; each index lands at an adapter position pushed down by
     * the headers ahead of it.
     */
    private var reviewItems: List<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper> = mutableListOf()
    private var shouldShowVendorHeaders = false
    /**
     * Keys are adapter positions, not item indices, so a header at key k occupies row k.
     */
    private var headersMap = HashMap<Int, StringResult>()

    /**
     * Sorts the items so that those with a warning come first, then rebuilds the section headers.
     * Header rows sit between the items, so their adapter positions have to be calculated.
     */
    fun setItems(
        items: List<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper>,
        shouldShowVendorSections: Boolean = false,
        bannerName: String
    ) {
        shouldShowVendorHeaders = shouldShowVendorSections
        // sortedBy is stable and false sorts before true, so warned items lead and each group
        // keeps its incoming order.
        reviewItems = items.sortedBy { it.warning.isNullOrEmpty() }
        buildHeaderMap(shouldShowVendorSections, bannerName)
    }

    init {
        // Stable ids mean getItemId must give each row a consistent id, which it derives from
        // header text and item hash codes.
        setHasStableIds(true)
    }

    companion object {
        const val VIEW_TYPE_REVIEW_HEADER = 1
        const val VIEW_TYPE_REVIEW_ITEM = 2
        const val VIEW_TYPE_VENDOR_HEADER = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_REVIEW_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.checkout_section_header_view, parent, false)
                ItemReviewHeaderViewHolder(view)
            }

            VIEW_TYPE_VENDOR_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_section_header_row, parent, false)
                VendorHeaderViewHolder(view)
            }

            else -> {
                // Every view type other than the two header types gets an item card with quantity
                // text and with the fulfillment availability message turned off.
                checkoutProductCardBuilder.getCheckoutItemWarningViewHolder(parent) {
                    withQuantityText()
                    withFulfillmentAvailabilityMessage(false)
                }
            }
        }
    }

    private fun isHeader(adapterPosition: Int) = headersMap.containsKey(adapterPosition)

    private fun buildHeaderMap(shouldShowVendorSections: Boolean, bannerName: String) {
        headersMap = HashMap()

        if (!shouldShowVendorSections) {
            val withWarnings = reviewItems.filter { !it.warning.isNullOrEmpty() }.size
            val withoutWarnings = reviewItems.size.minus(withWarnings)

            if (withWarnings > 0) {
                // The warned group's header always takes row 0 when at least one item has a
                // warning.
                headersMap[0] = Resource(R.string.prop65_items_header)
            }

            if (withoutWarnings > 0 && withWarnings > 0) {
                // headersMap.size is 1 here, so with 3 warned and 2 other items the headers land
                // at 0 and 4. Items fill rows 1–3 and 5–6, and the count is 7.
                headersMap[withWarnings + headersMap.size] = Resource(R.string.non_prop65_items_header)
            }
            notifyDataSetChanged()
        } else {
            // Vendor mode re-sorts reviewItems by seller, replacing the warning order set in
            // setItems.
            reviewItems = buildVendorHeaderMapAndSortItems(reviewItems, bannerName)
            notifyDataSetChanged()
        }
    }

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // Counts headers at positions strictly before this one: with headers at 0 and 4, position
        // 5 maps to item index 3.
        val headersBeforeItem = headersMap.keys.sorted()
            .takeWhile { value -> adapterPosition > value }
            .size

        return adapterPosition - headersBeforeItem
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            // Header ids come from the header text's hash, and the layout resource id is used when
            // no entry exists.
            VIEW_TYPE_VENDOR_HEADER, VIEW_TYPE_REVIEW_HEADER -> headersMap[position]?.hashCode()?.toLong() ?: R.layout.checkout_section_header_view.toLong()
            // Item ids come from the wrapper's hashCode, or 0 when the computed index is out of
            // range.
            VIEW_TYPE_REVIEW_ITEM -> reviewItems.getOrNull(getItemPositionExcludingHeaders(position))?.hashCode()?.toLong() ?: 0L
            else -> throw IllegalArgumentException("Unable to create a view holder for unknown item type: ${getItemViewType(position)}")
        }
    }

    /**
     * Total rows are items plus headers, matching the positions laid out by the header-building
     * methods.
     */
    override fun getItemCount(): Int = reviewItems.size + headersMap.size

    /**
     * Both modes store headers in the same map, so the mode flag alone decides which header type a
     * header row gets.
     */
    override fun getItemViewType(position: Int): Int =
        if (isHeader(position) && !shouldShowVendorHeaders) {
            VIEW_TYPE_REVIEW_HEADER
        } else if (isHeader(position) && shouldShowVendorHeaders) {
            VIEW_TYPE_VENDOR_HEADER
        } else {
            VIEW_TYPE_REVIEW_ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_REVIEW_ITEM -> {
                (holder as CheckoutItemWarningViewHolder).bind(
                    reviewItems[getItemPositionExcludingHeaders(position)],
                    !lafSelectors.closeToStore()
                )
            }
            // A missing entry binds an empty literal rather than skipping the bind.
            VIEW_TYPE_VENDOR_HEADER -> {
                (holder as VendorHeaderViewHolder).bind(headersMap[position] ?: Literal(""))
            }
            VIEW_TYPE_REVIEW_HEADER -> {
                // A missing entry skips the bind here.
                headersMap[position]?.let {
                    (holder as ItemReviewHeaderViewHolder).bindHeader(it)
                }
            }
        }
    }

    private fun buildVendorHeaderMapAndSortItems(
        items: List<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper>,
        bannerName: String
    ): List<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper> {
        headersMap.clear()

        // Sorting on the ship seller name keeps each seller's items together; items with no ship
        // seller have a null key and sort first.
        val itemsSorted = items.sortedBy { validatedCartItem ->
            validatedCartItem.cartItem
                .fulfillmentDetails
                .find { it.isOfModality(ModalityType.SHIP) }
                ?.sellerInfo?.name
        }

        // Adapter position of the next row, counting both headers and items.
        var sectionStartingPoint: Int = 0
        var sectionTitle: String = ""

        // With sellers [null, null, A] and banner B, there is a header at 0, items at 1 and 2, a
        // header at 3 and an item at 4, giving five rows.
        itemsSorted.forEach {
            val vendorName = it.cartItem.fulfillmentDetails
                .find { it.isOfModality(ModalityType.SHIP) }
                ?.sellerInfo
                ?.name

            // Items without a ship seller go into a section titled with bannerName.
            if (vendorName == null) {
                if (bannerName != sectionTitle) {
                    sectionTitle = bannerName
                    headersMap[sectionStartingPoint] = Formatted(R.string.ship_vendor_header_shipped_by, bannerName)
                    // Steps over both the new header and the current item.
                    sectionStartingPoint += 2
                } else {
                    sectionStartingPoint++
                }

            } else if (vendorName != sectionTitle) {
                sectionTitle = vendorName
                headersMap[sectionStartingPoint] = Formatted(R.string.ship_vendor_header_shipped_by, vendorName)
                sectionStartingPoint += 2
            } else {
                sectionStartingPoint += 1
            }
        }
        return itemsSorted
    }

    /**
     * Every row, header or item, gets the divider decoration.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    class ItemReviewHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindHeader(header: StringResult) {
            // Looks up the text view and resolves the StringResult with the view's context on each
            // bind.
            itemView.findViewById<TextView>(R.id.checkout_section_header).text = header.asString(itemView.context)
        }
    }
}
