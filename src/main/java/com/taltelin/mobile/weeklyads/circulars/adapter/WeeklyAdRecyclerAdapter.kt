/*
 * Drives a sectioned grid RecyclerView for a weekly ad. Six fixed sections come first: the
 * carousel pager with its info row, the search zero state, the targeted onsite ad, the loading
 * row, a search spacer and the search-results label. After them comes one section for each
 * WeeklyAdAdapterSection in mappedItems. Section counts, view types and ids are worked out again
 * on each query from flags such as searchOpen, showLoading, noResults, isFilteredByTerm and toa,
 * so a change to a flag needs a matching notify call to keep RecyclerView in step. setItems swaps
 * the data and chooses between range notifications and a full refresh. Row and carousel actions
 * flow out through WeeklyAdItemActionListener, and carousel actions need
 * weeklyAdItemForProductCarouselScope to be set first.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.databinding.ViewHolderLoadingBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.toa.recyclerview.ToaViewHolder
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.weeklyads.model.circulars.ExpandedSectionInformation
import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdAdapterSection
import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdCircularsViewData
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.view.R
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdItemBinding
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdPagerBinding
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdPagerInfoBinding
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdSectionHeaderBinding
import com.taltelin.mobile.weeklyads.view.databinding.WeeklyAdSearchResultsBinding
import com.taltelin.mobile.weeklyads.view.databinding.WeeklyAdSearchZeroStateBinding
import com.taltelin.mobile.weeklyads.view.databinding.WeeklyAdSpacerBinding

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main adapter for the weekly ads RecyclerView
 */
@Suppress("LongParameterList")
class WeeklyAdRecyclerAdapter(
    private val lafSelectors: LAFSelectors,
    private val carouselAdapter: WeeklyAdCircularsAdapter,
    private val listener: WeeklyAdItemActionListener,
    private val isCartEnabled: Boolean,
    isAuthenticated: Boolean,
    private val isShipSelected: Boolean,
    private val scope: CoroutineScope,
    private val spanCount: Int,
    private val onToaFailedToRender: () -> Unit,
) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>(),
    WeeklyAdItemViewHolder.WeeklyAdItemHandler,
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {
    /**
     * Callbacks to the hosting screen. The listener is handed to each WeeklyAdItemViewHolder in
     * onBindViewHolder, while onItemAction and onWeeklyAdItemQualifyingProductClicked are reached
     * through this adapter's carousel overrides, which add the scoped WeeklyAdItem.
     */
    interface WeeklyAdItemActionListener {
        fun onWeeklyAdItemClicked(
            absolutePosition: Int,
            sectionPosition: Int,
            relativePosition: Int,
            item: WeeklyAdItem
        )

        fun onWeeklyAdItemAddedToList(
            position: Int,
            sectionPosition: Int,
            relativePosition: Int,
            item: WeeklyAdItem,
            newItemCount: Int
        )

        fun onItemAction(
            position: Int,
            product: CartProduct,
            itemAction: ItemAction,
            qty: Int,
            weeklyAdItem: WeeklyAdItem,
            modalityType: ModalityType
        )

        fun onWeeklyAdItemQualifyingProductClicked(
            position: Int,
            cartProduct: CartProduct,
            weeklyAdItem: WeeklyAdItem,
            fromWaysToBuy: Boolean = false
        )

        fun onWeeklyAdItemShowQualifyingProductsClicked(
            positionToExpand: Int,
            item: WeeklyAdItem,
            onCollapseInvoked: ((List<CartProduct>) -> Unit)?
        )

        fun onSignInTapped(position: Int)
    }

    /**
     * Category sections placed after the six fixed sections; adapter section s reads mappedItems[s
     * - HEADER_SECTION_COUNT], so section 7 reads index 1.
     */
    private var mappedItems = listOf<WeeklyAdAdapterSection>()
    /**
     * The ad section has an item only while this is non-null.
     */
    private var toa: TargetedOnsiteAd? = null
    /**
     * Setting this rebinds absolute position 1, the pager info row under the pager header, and
     * makes the next setItems use range notifications instead of a full refresh.
     */
    var currentWeeklyAd: WeeklyAd? = null
        set(value) {
            field = value
            notifyItemChanged(PAGER_INFO_INDEX)
            isNewWeeklyAd = true
        }
    /**
     * Turns true only after isLoading has stayed true for 100 ms; while it is true,
     * getSectionCount drops every category section.
     */
    private var showLoading = false
    private var showErrorState = false
    /**
     * Last carousel page, written by the page listener and by scrollCarouselToIndex, and applied
     * again on each pager bind.
     */
    private var carouselPosition = 0
    /**
     * True only when setItems received data whose sections all have no items, and that includes a
     * list with zero sections; null data leaves it false.
     */
    private var noResults = false
    /**
     * When true, tapping a section title collapses or expands that section.
     */
    var collapsibleSectionsEnabled = COLLAPSIBLE_SECTIONS_ENABLED
    var viewQualifyingProductsEnabled = false

    /*
     * True when the current search results are filtered by a search term.
     */
    private var isFilteredByTerm = false

    /**
     * Category ids whose items are hidden; getItemCount gives such a section its header only, and
     * getSumBefore counts none of its items.
     */
    private var collapsedCategoryIds: MutableSet<Long> = mutableSetOf()

    /**
     * Starts true, so the first setItems also uses range notifications.
     */
    private var isNewWeeklyAd = true

    /**
     * For GridLayoutManager: full-width rows take all spanCount columns, and item rows take one.
     * With spanCount 2 (SPAN_COUNT_TABLET), two items share a row while the headers, pager and ad
     * fill a whole row.
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                VIEW_TYPE_PAGER,
                VIEW_TYPE_PAGER_INFO,
                VIEW_TYPE_ZERO_STATE,
                VIEW_TYPE_LOADING,
                VIEW_TYPE_SPACE,
                VIEW_TYPE_ESPOT,
                -2 // Standard section header
                -> spanCount

                else -> ITEM_SPAN_COUNT
            }
        }
    }

    init {
        // Ids come from getItemId below, which gives each fixed section a fixed negative id.
        setHasStableIds(true)
        shouldShowHeadersForEmptySections(true)
    }

    /**
     * Setting true starts a coroutine in scope that waits 100 ms and, if loading is still true,
     * shows the loading row with a full refresh, so loads shorter than that never flash it.
     * Setting false clears showLoading without notifying, so a later notify, such as the one in
     * setItems, must redraw.
     */
    var isLoading = true
        set(value) {
            field = value
            if (value) {
                scope.launch {
                    delay(100L)
                    if (isLoading) {
                        showLoading = true
                        notifyDataSetChanged()
                    }
                }
            } else {
                showLoading = false
            }
        }

    /**
     * Each change rebinds the row that was expanded and the row that is now expanded, so one
     * closes and the other opens; a null on either side skips that rebind.
     */
    override var currentlyExpandedQualifyingProductsInfo: ExpandedSectionInformation? by Delegates.observable(null) { _, old, new ->
        old?.let { notifyItemChanged(it.expandedAbsolutePosition) }
        new?.let { notifyItemChanged(it.expandedAbsolutePosition) }
    }

    /**
     * Item whose qualifying products the carousel is showing; onProductClick and onItemAction
     * forward only while this is non-null.
     */
    override var weeklyAdItemForProductCarouselScope: WeeklyAdItem? = null

    override val analyticsPageName: AnalyticsPageName
        get() = if (searchOpen) AnalyticsPageName.Search.WeeklyAdSearch else AnalyticsPageName.WeeklyAd.WeeklyAdsDetails

    /**
     * Refreshes only on a real change, since every item holder receives isAuthenticated when it is
     * bound.
     */
    var isAuthenticated = isAuthenticated
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Any change refreshes everything because section counts, header visibility and the spacer
     * depend on it; opening search also closes any expanded qualifying products.
     */
    var searchOpen = false
        set(value) {
            field = value
            if (value) {
                currentlyExpandedQualifyingProductsInfo = null
            }
            notifyDataSetChanged()
        }

    /**
     * Returns the adapter position of the header for categoryId, or null when no section has that
     * id. A match at mappedItems index 2 becomes section 8 once the six fixed sections are added.
     */
    fun getAdapterHeaderPositionOf(categoryId: Long): Int? {
        val indexResult = mappedItems.indexOfFirst { it.categoryId == categoryId }
            .takeIf { it != -1 }

        return indexResult?.let { getSectionHeaderPosition(it + HEADER_SECTION_COUNT) }
    }

    /**
     * Stores the page for the next pager bind. With notifyCarouselUpdate set, it also resets the
     * carousel adapter and rebinds position 0, the pager header, so the page is applied at once.
     */
    fun scrollCarouselToIndex(index: Int = 0, notifyCarouselUpdate: Boolean = false) {
        carouselPosition = index
        if (notifyCarouselUpdate) {
            carouselAdapter.resetPosition()

            notifyItemChanged(INDEX_FIRST)
        }
    }

    @Suppress("DuplicatedCode")
    fun setItems(
        data: WeeklyAdCircularsViewData?,
        notify: Boolean = true,
        finishLoading: Boolean = true,
        isFilteredByTerm: Boolean = false
    ) {
        // Must be read before mappedItems is replaced, because itemCount is derived from
        // mappedItems.
        val previousItemCount = itemCount
        mappedItems = data?.adapterItems ?: listOf()
        toa = data?.toa
        // New items collapse any expanded qualifying products.
        currentlyExpandedQualifyingProductsInfo = null
        // This only clears showLoading; the notify below is what redraws the list.
        if (finishLoading) {
            isLoading = false
        }
        if (notify) {
            if (isNewWeeklyAd) {
                // This is the first update after currentWeeklyAd was set. The rows kept from
                // position 1 are rebound, and the rows past the shorter count are inserted or
                // removed: 40 rows to 25 removes the last 15. Later updates refresh everything.
                notifyItemRangeChanged(WEEKlY_AD_START_INDEX, minOf(previousItemCount, itemCount) - WEEKlY_AD_START_INDEX)
                if (itemCount > previousItemCount) notifyItemRangeInserted(previousItemCount, itemCount - previousItemCount)
                else notifyItemRangeRemoved(itemCount, previousItemCount - itemCount)
                isNewWeeklyAd = false
            } else {
                notifyDataSetChanged()
            }
        }
        this.isFilteredByTerm = isFilteredByTerm

        showErrorState = data == null

        // Worked example: a list with zero sections makes all() true, so noResults is true, while
        // null data makes it false.
        data?.adapterItems.let {
            noResults = it?.all { section ->
                section.items.isEmpty()
            } ?: false
        }
    }

    /**
     * While the loading row is shown, only the six fixed sections exist, which hides every
     * category.
     */
    override fun getSectionCount(): Int {
        val loadingSectionCount = if (showLoading) 0 else mappedItems.size
        return HEADER_SECTION_COUNT + loadingSectionCount
    }

    /**
     * HIDE_SECTION_COUNT (-1) and SHOW_HEADER_ONLY_COUNT (0) are separate values handed to the
     * base class. The pager shows its info item unless search is open. The zero state appears only
     * when a search found nothing and loading is not shown. The ad needs toa, no loading and a
     * closed search. The results label needs term-filtered, non-empty results.
     */
    @Suppress("MagicNumber", "UseWhenInsteadOfIf")
    override fun getItemCount(section: Int): Int {
        return if (section == PAGER_SECTION_INDEX) {
            if (searchOpen) HIDE_SECTION_COUNT else PAGER_INFO_ITEM_COUNT
        } else if (section == ZERO_STATE_SECTION_INDEX) {
            if (searchOpen && noResults && !showLoading) SHOW_HEADER_ONLY_COUNT else HIDE_SECTION_COUNT
        } else if (section == ESPOT_SECTION_INDEX) {
            if (toa != null && !showLoading && !searchOpen) PAGER_INFO_ITEM_COUNT else HIDE_SECTION_COUNT
        } else if (section == LOADING_SECTION_INDEX) {
            if (showLoading) SHOW_HEADER_ONLY_COUNT else HIDE_SECTION_COUNT
        } else if (section == SPACE_SECTION_INDEX) {
            if (searchOpen) SHOW_HEADER_ONLY_COUNT else HIDE_SECTION_COUNT
        } else if (section == SEARCH_RESULTS_SECTION_INDEX) {
            if (searchOpen && isFilteredByTerm && !noResults && !showLoading) SHOW_HEADER_ONLY_COUNT else HIDE_SECTION_COUNT
        } else {
            // An index past mappedItems hides the section, a collapsed category shows only its
            // header, and a category with no items is hidden.
            val weeklyAdAdapterSection = (mappedItems.getOrNull(section - HEADER_SECTION_COUNT) ?: return HIDE_SECTION_COUNT)
            val (sectionItemId, _, sectionItems) = weeklyAdAdapterSection
            if (sectionItemId in collapsedCategoryIds) {
                 SHOW_HEADER_ONLY_COUNT
            } else {
                 sectionItems.takeIf { it.isNotEmpty() }?.size ?: HIDE_SECTION_COUNT
            }
        }
    }

    /**
     * The ad section's header reuses the spacer type above the ad row; category sections fall back
     * to the base header type, which is -2 in onCreateViewHolder.
     */
    @Suppress("MagicNumber", "NestedBlockDepth")
    override fun getHeaderViewType(section: Int): Int {
        return when (section) {
            PAGER_SECTION_INDEX -> VIEW_TYPE_PAGER
            ZERO_STATE_SECTION_INDEX -> VIEW_TYPE_ZERO_STATE
            ESPOT_SECTION_INDEX -> VIEW_TYPE_SPACE
            LOADING_SECTION_INDEX -> VIEW_TYPE_LOADING
            SPACE_SECTION_INDEX -> VIEW_TYPE_SPACE
            SEARCH_RESULTS_SECTION_INDEX -> VIEW_TYPE_SEARCH_RESULTS
            else -> super.getHeaderViewType(section)
        }
    }

    /**
     * The pager's single item is the info row, and the ad section's item is the ad; category items
     * use the base type, -1.
     */
    override fun getItemViewType(section: Int, relativePosition: Int, absolutePosition: Int): Int {
        return when (section) {
            PAGER_SECTION_INDEX -> VIEW_TYPE_PAGER_INFO
            ESPOT_SECTION_INDEX -> VIEW_TYPE_ESPOT
            else -> super.getItemViewType(section, relativePosition, absolutePosition)
        }
    }

    /**
     * Fixed sections get -1000 plus their view type, so the pager is -999 and the ad is -993. In a
     * category, relativePosition 0 maps to categoryId and any other value maps to
     * items[relativePosition - 1].circularItemId; a missing section or item gives NO_ID.
     */
    override fun getItemId(section: Int, relativePosition: Int, absolutePosition: Int): Long {
        return when (section) {
            PAGER_SECTION_INDEX -> when (relativePosition) {
                0 -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_PAGER
                1 -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_PAGER_INFO
                else -> RecyclerView.NO_ID
            }
            ZERO_STATE_SECTION_INDEX -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_ZERO_STATE
            ESPOT_SECTION_INDEX -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_ESPOT
            LOADING_SECTION_INDEX -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_LOADING
            SPACE_SECTION_INDEX -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_SPACE
            SEARCH_RESULTS_SECTION_INDEX -> STATIC_SECTION_ID_MODIFIER + VIEW_TYPE_SEARCH_RESULTS
            else -> mappedItems.getOrNull(section - HEADER_SECTION_COUNT)?.let { section ->
                 if (relativePosition == 0) {
                    section.categoryId
                } else {
                    val weeklyAdAdapterItem = section.items.getOrNull(relativePosition - 1)
                    weeklyAdAdapterItem?.weeklyAdItem?.circularItemId
                 }
            } ?: RecyclerView.NO_ID
        }
    }

    /**
     * -1 and -2 are the standard item and header types, and any other unlisted type throws.
     */
    @Suppress("ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PAGER -> WeeklyAdPagerViewHolder(
                ItemWeeklyAdPagerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            -1 -> WeeklyAdItemViewHolder( // Standard section item
                ItemWeeklyAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            -2 -> WeeklyAdSectionHeaderViewHolder( // Standard section header
                ItemWeeklyAdSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_PAGER_INFO -> WeeklyAdPagerInfoViewHolder(
                ItemWeeklyAdPagerInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_ZERO_STATE -> WeeklyAdZeroStateViewHolder(
                WeeklyAdSearchZeroStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_LOADING -> WeeklyAdLoadingViewHolder(
                ViewHolderLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_SPACE -> WeeklyAdSpaceViewHolder(
                WeeklyAdSpacerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_SEARCH_RESULTS -> WeeklyAdSearchResultsViewHolder(
                WeeklyAdSearchResultsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_ESPOT -> ToaViewHolder(
                parent.inflate(R.layout.toa_viewholder)
            )

            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }

    /**
     * Binds headers by holder type; the loading and search-results holders take no data.
     */
    @Suppress("LongMethod")
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, section: Int) {
        when (holder) {
            is WeeklyAdPagerViewHolder -> {
                // Checked before holder.bind, so the listener is added only while the carousel has
                // no adapter, and a recycled holder gains no extra listeners. The listener saves
                // each page change into carouselPosition.
                if (holder.carouselView.adapter == null) { // only set the listener ONCE
                    holder.carouselView.addOnPageChangeListener(
                        carouselAdapter.PageChangeListener {
                            carouselPosition = it
                        }
                    )
                }
                holder.bind(carouselAdapter)
                // Applied after bind so a rebind returns to the stored page.
                holder.carouselView.setCurrentItem(carouselPosition)
            }

            is WeeklyAdLoadingViewHolder -> {
                holder.bind()
            }

            is WeeklyAdSearchResultsViewHolder -> {
                holder.bind()
            }

            is WeeklyAdSectionHeaderViewHolder -> {
                // Open search hides category headers, since search results show no section titles.
                if (searchOpen) {
                    holder.hide()
                } else {
                    // A section past mappedItems returns without binding.
                    val weeklyAdAdapterSection = (
                        mappedItems.getOrNull(section - HEADER_SECTION_COUNT) ?: return
                        )

                    val (sectionItemId, _, sectionItems) = weeklyAdAdapterSection

                    // Only sections that have items are bound; getItemCount hides empty ones
                    // anyway.
                    sectionItems.takeIf { it.isNotEmpty() }?.let {
                        holder.bind(weeklyAdAdapterSection)

                        if (collapsibleSectionsEnabled) {
                            holder.titleView.setOnClickListener {
                                // The header position is looked up at click time rather than at
                                // bind time, so it stays correct after earlier sections change. A
                                // header at 10 with 4 items removes rows 11 to 14 on collapse and
                                // inserts them again on expand.
                                val firstItemPosition = getSectionHeaderPosition(section) + 1
                                if (sectionItemId in collapsedCategoryIds) {
                                    collapsedCategoryIds.remove(sectionItemId)
                                    notifyItemRangeInserted(firstItemPosition, sectionItems.size)
                                } else {
                                    collapsedCategoryIds.add(sectionItemId)
                                    notifyItemRangeRemoved(firstItemPosition, sectionItems.size)
                                }
                            }
                        }
                    } ?: Unit
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        section: Int,
        relativePosition: Int,
        absolutePosition: Int
    ) {
        when (holder) {
            is WeeklyAdPagerInfoViewHolder -> currentWeeklyAd?.let { holder.bind(it) }
            is ToaViewHolder -> {
                toa?.let {
                    // The ad is bound only when present, and a render failure calls
                    // onToaFailedToRender.
                    holder.bind(
                        it,
                        ToaAnalyticsScope.WeeklyAds
                    ) { onToaFailedToRender() }
                }
            }

            is WeeklyAdItemViewHolder -> {
                val baseSectionNumber = section - HEADER_SECTION_COUNT
                // Items shown in earlier category sections; adding relativePosition + 1 gives a
                // 1-based index across all category items. With earlier sections of 3 and 5 items
                // and relativePosition 2, the index is 3 + 5 + 2 + 1 = 11.
                val absoluteItemPosition = getSumBefore(mappedItems, baseSectionNumber)

                mappedItems
                    .getOrNull(baseSectionNumber)
                    ?.items
                    ?.getOrNull(relativePosition)?.let { (item, listPosition) ->
                        holder.bind(
                            lafSelectors,
                            item,
                            absolutePosition,
                            absoluteItemPosition + relativePosition + 1,
                            section,
                            listPosition,
                            this@WeeklyAdRecyclerAdapter,
                            listener,
                            viewQualifyingProductsEnabled,
                            isCartEnabled,
                            isAuthenticated,
                            isShipSelected,
                            this@WeeklyAdRecyclerAdapter
                        )
                    }
            }
        }
    }

    /**
     * Carousel product taps are dropped unless a scoped WeeklyAdItem is set.
     */
    override fun onProductClick(cartProductPosition: Int, cartProduct: CartProduct, isWaysToBuyAdapter: Boolean) {
        weeklyAdItemForProductCarouselScope?.also {
            listener.onWeeklyAdItemQualifyingProductClicked(cartProductPosition, cartProduct, it, isWaysToBuyAdapter)
        }
    }

    override fun onItemAction(
        cartProductPosition: Int,
        cartProduct: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        // Same rule as onProductClick: nothing is forwarded without a scoped item.
        weeklyAdItemForProductCarouselScope?.also {
            listener.onItemAction(cartProductPosition, cartProduct, itemAction, qty, it, modalityType)
        }
    }

    /**
     * Adds the item counts of mappedItems[0 until baseSectionNumber], counting collapsed sections
     * as 0 and skipping missing indexes; baseSectionNumber 0 returns 0. With sizes 3, 5 and 2, the
     * second one collapsed, and baseSectionNumber 3, the result is 5.
     */
    private fun getSumBefore(
        sectionList: List<WeeklyAdAdapterSection>,
        baseSectionNumber: Int
    ): Int {

        var sumBefore = 0
        for (i in 0 until baseSectionNumber) {
            val (itemId, _, items) = sectionList.getOrNull(i) ?: continue
            sumBefore += if (collapsedCategoryIds.contains(itemId)) 0 else items.size
        }

        return sumBefore
    }

    /**
     * The fixed section indexes 0 to 5 must match HEADER_SECTION_COUNT 6. ZERO_STATE_SECTION_INDEX
     * and PAGER_INFO_INDEX are both 1, but the first is a section index and the second an absolute
     * position.
     */
    companion object {
        /**
         * Public values for the spanCount constructor argument.
         */
        const val SPAN_COUNT_PHONE = 1
        const val SPAN_COUNT_TABLET = 2
        private const val ITEM_SPAN_COUNT = 1
        private const val INDEX_FIRST = 0
        private const val VIEW_TYPE_PAGER = 1
        private const val VIEW_TYPE_PAGER_INFO = 2
        private const val VIEW_TYPE_ZERO_STATE = 3
        private const val VIEW_TYPE_LOADING = 4
        private const val VIEW_TYPE_SPACE = 5
        private const val VIEW_TYPE_SEARCH_RESULTS = 6
        private const val VIEW_TYPE_ESPOT = 7
        private const val PAGER_SECTION_INDEX = 0
        private const val PAGER_INFO_INDEX = 1
        private const val ESPOT_SECTION_INDEX = 2
        private const val LOADING_SECTION_INDEX = 3
        private const val SPACE_SECTION_INDEX = 4
        private const val SEARCH_RESULTS_SECTION_INDEX = 5
        private const val HEADER_SECTION_COUNT = 6
        private const val PAGER_INFO_ITEM_COUNT = 1
        private const val HIDE_SECTION_COUNT = -1
        private const val SHOW_HEADER_ONLY_COUNT = 0
        private const val ZERO_STATE_SECTION_INDEX = 1
        const val WEEKlY_AD_START_INDEX = 1
        /**
         * This negative base puts the fixed-section ids in the range -999 to -993.
         */
        private const val STATIC_SECTION_ID_MODIFIER = -1000L
        private const val COLLAPSIBLE_SECTIONS_ENABLED = false
    }
}
