/*
 * Supplies the weekly ad carousel with one code-built WeeklyAdCarouselView per item, or a single
 * empty-state row when adsItems is empty. getItemCount, getItemViewType and getItemId all test the
 * same emptiness, so the row count, view type and ID agree. Binding is handed to
 * WeeklyAdViewBinder with this adapter as listener, and actions arriving through onItemAction and
 * onProductClick are resolved to their WeeklyAdItem before reaching the WeeklyAdAdapterHost.
 */
package com.taltelin.mobile.weeklyads.carousels.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.util.toPx
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.recyclerview.databinding.CarouselEmptyViewBinding
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder
import com.taltelin.mobile.weeklyads.common.vh.WeeklyAdViewBinder
import com.taltelin.mobile.weeklyads.common.vh.WeeklyAdViewHolder
import com.taltelin.mobile.weeklyads.common.view.ViewWithBaseWeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.model.landing.WeeklyAdItemAndCount
import com.taltelin.mobile.weeklyads.view.R

/**
 * Carousel Weekly Ads Adapter
 */
class WeeklyAdsCarouselAdapter(private val adapterHost: WeeklyAdAdapterHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), WeeklyAdsCarouselViewHolder.WeeklyAdActionListener {

    /**
     * Initialize RecyclerView Adapter
     */
    init {
        // Stable IDs come from getItemId. Items with a null circularItemId get a negative ID from their position.
        setHasStableIds(true)
    }

    /**
     * Every assignment, even of an equal list, rebinds all visible rows.
     */
    var adsItems: List<WeeklyAdItemAndCount> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The empty row uses LAYOUT_ID as its ID. For example, an item at position 3 with no
     * circularItemId gets -(3 + 2) = -5; the offset keeps these IDs at -2 or below, clear of
     * RecyclerView.NO_ID (-1).
     */
    override fun getItemId(position: Int): Long {
        return if (shouldShowEmptyState()) {
            CarouselEmptyViewHolder.LAYOUT_ID.toLong()
        } else adsItems[position].shoppingListWeeklyAdItem.weeklyAdItem.circularItemId ?: -(position + 2L)
    }

    /**
     * ConstraintLayout.LayoutParams extends MarginLayoutParams, so the margin cast in
     * onBindViewHolder matches these params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CarouselEmptyViewHolder.LAYOUT_ID) {
            CarouselEmptyViewHolder(CarouselEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            WeeklyAdViewHolder(weeklyAdView = WeeklyAdCarouselView(parent.context))
                .apply {
                    itemView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                }
        }

    override fun getItemViewType(position: Int): Int {
        return if (shouldShowEmptyState()) CarouselEmptyViewHolder.LAYOUT_ID else R.layout.fragment_weekly_ads_carousel_item
    }

    /**
     * An empty list still reports one row, so the empty state sits at position 0.
     */
    override fun getItemCount(): Int {
        return if (adsItems.isEmpty()) 1 else adsItems.size
    }

    private fun shouldShowEmptyState(): Boolean {
        return adsItems.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeeklyAdViewHolder<*>) {
            // getOrNull skips binding when the position no longer fits the list.
            val item = adsItems.getOrNull(position) ?: return
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.also { it.leftMargin = if (position == 0) 8.toPx(holder.itemView.context) else 0 }
                ?.also { holder.itemView.layoutParams = it }
            // Only position 0 gets the 8dp left margin; the others are reset to 0 because a
            // recycled holder that last showed position 0 would otherwise keep it.
            WeeklyAdViewBinder.bind(
                holder.weeklyAdView as ViewWithBaseWeeklyAd,
                this@WeeklyAdsCarouselAdapter,
                item,
                position
            )
        } else if (holder is CarouselEmptyViewHolder) {
            holder.bindEmptyState(
                iconResId = R.drawable.kds_icons_weekly_ad,
                emptyTextResId = R.string.home_no_weekly_ad_tags
            )
        }
    }

    /**
     * Plain indexing: a position outside adsItems throws IndexOutOfBoundsException.
     */
    private fun getItemForPosition(position: Int) = adsItems[position]

    /**
     * Weekly Ads event listener for clicking the Add Item to List & On Item Click
     */
    interface WeeklyAdAdapterHost {
        /**
         * qtyOnList is the stepper quantity reported with the action.
         */
        fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int)
        fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem)
    }

    override fun onItemAction(position: Int, itemAction: ItemAction, qtyOnList: Int) {
        // RecyclerView.NO_POSITION is -1, so a holder that has no adapter position yet is ignored;
        // larger out-of-range positions still throw.
        if (position > RecyclerView.NO_POSITION) {
            adsItems.get(position).let { weeklyAdsSavings ->
                adapterHost.onWeeklyAdAction(
                    position,
                    weeklyAdsSavings.shoppingListWeeklyAdItem.weeklyAdItem,
                    itemAction,
                    qtyOnList
                )
            }
        }
    }

    /**
     * Unlike onItemAction, no position check is made before the lookup.
     */
    override fun onProductClick(position: Int) {
        adapterHost.onWeeklyAdClicked(position, getItemForPosition(position).shoppingListWeeklyAdItem.weeklyAdItem)
    }
}
