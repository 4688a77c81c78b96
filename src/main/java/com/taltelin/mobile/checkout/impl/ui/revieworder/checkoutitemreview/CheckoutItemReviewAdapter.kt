/*
 * Feeds a RecyclerView on the items review page from a flat list of CheckoutItemReviewLine values,
 * each either a Header or a ReviewItem. setItems replaces the list, getItemViewType maps each line
 * to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts both
 * holder and line to that type before binding. Item rows come from CheckoutProductCardBuilder and
 * ask LAFSelectors at bind time whether to hide store-based features.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewViewModel.CheckoutItemReviewLine
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.VendorHeaderViewHolder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.wallet.util.updateAccessibilityToEBT
import com.taltelin.stringresult.StringResult

import javax.inject.Inject

/**
 * Adapter for Items Review Page.
 */
public class CheckoutItemReviewAdapter @Inject public constructor(
    private val lafSelectors: LAFSelectors,
    private val checkoutProductCardBuilder: CheckoutProductCardBuilder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {
    /**
     * Only setItems replaces this list, and it is never changed in place.
     */
    private var reviewItems: List<CheckoutItemReviewLine> = listOf()

    init {
        // Stable ids must be declared before the adapter is attached to a RecyclerView, so this
        // runs at construction.
        setHasStableIds(true)
    }

    public fun setItems(items: List<CheckoutItemReviewLine>) {
        reviewItems = items
        // Signals a full data change, so every visible row is rebound and no per-item diff is
        // computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_REVIEW_HEADER ->
                ItemReviewHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.checkout_section_header_view, parent, false)
                )
            VIEW_TYPE_VENDOR_HEADER ->
                VendorHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.cart_section_header_row, parent, false)
                )
            else ->
                checkoutProductCardBuilder.getCheckoutItemReviewViewHolder(parent) {
                    // Item cards show quantity text but not the fulfillment availability message.
                    withQuantityText()
                    withFulfillmentAvailabilityMessage(false)
                }
        }
    }

    /**
     * The line's hashCode widened to Long, so a line equal to an earlier one keeps its id across
     * setItems calls.
     */
    override fun getItemId(position: Int): Long = reviewItems[position].hashCode().toLong()

    override fun getItemCount(): Int = reviewItems.size

    /**
     * Header maps to 1 and ReviewItem maps to 2.
     */
    override fun getItemViewType(position: Int): Int =
        when (reviewItems[position]) {
            is CheckoutItemReviewLine.Header -> VIEW_TYPE_REVIEW_HEADER
            is CheckoutItemReviewLine.ReviewItem -> VIEW_TYPE_REVIEW_ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the view type the holder was created for, which keeps the holder and line
        // casts consistent.
        when (getItemViewType(position)) {
            VIEW_TYPE_REVIEW_HEADER ->
                (holder as ItemReviewHeaderViewHolder).bindHeader(
                    (reviewItems[position] as CheckoutItemReviewLine.Header).displayText
                )
            // Store-based features (quantity, instructions) are hidden whenever
            // lafSelectors.closeToStore() returns true.
            VIEW_TYPE_REVIEW_ITEM ->
                (holder as CheckoutItemReviewViewHolder).bind(
                    reviewItem = reviewItems[position] as CheckoutItemReviewLine.ReviewItem,
                    hideStoreBasedFeatures = lafSelectors.closeToStore()
                )
        }
    }

    /**
     * Requests a divider for every view type and position.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    public class ItemReviewHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        public fun bindHeader(header: StringResult) {
            // Text and content description come from the same StringResult, but the description
            // also passes through updateAccessibilityToEBT.
            itemView.findViewById<TextView>(R.id.checkout_section_header).apply {
                text = header.asString(itemView.context)
                contentDescription =
                    header.asString(itemView.context).updateAccessibilityToEBT()
            }
        }
    }

    public companion object {
        public const val VIEW_TYPE_REVIEW_HEADER: Int = 1
        public const val VIEW_TYPE_REVIEW_ITEM: Int = 2
        public const val VIEW_TYPE_VENDOR_HEADER: Int = 3
    }
}
