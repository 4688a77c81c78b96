/*
 * Binds one weekly ad card in a RecyclerView: its title, price text, thumbnail, sign-in and
 * add-to-list controls, and a section that expands into a carousel of qualifying products.
 * Expansion state lives outside the holder, in a WeeklyAdItemHandler that keeps at most one record
 * of the expanded position. The button toggles that record, and each bind reads it to hide the
 * section, request products through the action listener, or show a carousel built from products
 * already stored. A load first stores a record with the reload flag set, and the listener's
 * callback replaces it with one that carries the products and has the flag cleared.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter.ProductCarouselActionListener
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.weeklyads.circulars.adapter.WeeklyAdRecyclerAdapter.WeeklyAdItemActionListener
import com.taltelin.mobile.weeklyads.common.view.ProductListIconView
import com.taltelin.mobile.weeklyads.model.circulars.ExpandedSectionInformation
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.view.R
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdItemBinding

class WeeklyAdItemViewHolder(binding: ItemWeeklyAdItemBinding) : AbstractViewHolder(binding.root) {

    /**
     * Shared by holders so that the expanded-section record is read and written in one place;
     * bind, the toggle button and the load callback all go through it.
     */
    interface WeeklyAdItemHandler {
        fun getCurrentlyExpandedQualifyingProductsInfo(): ExpandedSectionInformation?
        fun setCurrentlyExpandedQualifyingProductsInfo(
            expandedSectionInformation: ExpandedSectionInformation?
        )

        /**
         * Set in bind to the item whose qualifying-products carousel is being shown.
         */
        var weeklyAdItemForProductCarouselScope: WeeklyAdItem?

        val analyticsPageName: AnalyticsPageName
    }

    /**
     * Count shown on the list icon; bind resets it from initialCount and each add-to-list tap
     * raises it by one.
     */
    private var weeklyAdListCount = 0
    val container: CardView = binding.weeklyAdItemContainer
    private val itemName: TextView = binding.weeklyAdItem.weeklyAdItemTitle
    private val descriptionView: TextView = binding.weeklyAdItem.weeklyAdItemDescription
    private val imageView: ImageView = binding.weeklyAdItem.weeklyAdItemThumbnail
    private val addToListView: ProductListIconView = binding.weeklyAdItem.weeklyAdAddToList
    private val addToListDivider: View = binding.weeklyAdItem.weeklyAdHeaderDivider
    private val qualifyingProductsContainer: View = binding.weeklyAdQualifyingProductsContainer
    private val viewQualifyingProductsButton: Button =
        binding.weeklyAdItem.weeklyAdItemVqpButton
    private val qualifyingProductsRecyclerView: RecyclerView =
        binding.weeklyAdQualifyingProductsRecycler
    private val qualifyingProductsViewAllButton: TextView = binding.viewAllQualifyingProducts
    private val qualifyingProductsProgressBar: ProgressBar =
        binding.weeklyAdItem.weeklyAdQualifyingProductsProcessing
    private val qualifyingProductsNotAvailableView: TextView =
        binding.weeklyAdItem.weeklyAdNoQualifyingProducts
    private val weeklyAdSignInButton: Button = binding.weeklyAdItem.weeklyAdItemSignInButton
    private val unavailableForShipText: TextView = binding.weeklyAdItem.weeklyAdItemAvailability

    /**
     * Added once per holder rather than in bind, because addItemDecoration appends and repeated
     * binds would stack the offsets.
     */
    init {
        qualifyingProductsRecyclerView.addItemDecoration(
            ItemOffsetDecoration(
                qualifyingProductsRecyclerView.context,
                R.dimen.kds_space_4
            )
        )
    }

    fun getItemName() = itemName
    fun getImageView() = imageView

    /**
     * Assigns only when the instance differs, so rebinding with the adapter already attached does
     * not swap it out and reset the list.
     */
    private fun setRecyclerAdapter(recyclerAdapter: RecyclerView.Adapter<*>?) {
        if (recyclerAdapter != qualifyingProductsRecyclerView.adapter) {
            qualifyingProductsRecyclerView.adapter = recyclerAdapter
        }
    }

    /**
     * Has three states. Loading hides the button and shows the spinner, and applies an adapter
     * only if one is passed. A null adapter shows the "not available" text and hides the section.
     * Any other adapter shows the list and relabels the button to hide.
     */
    private fun showQualifying(recyclerAdapter: RecyclerView.Adapter<*>? = null, isLoading: Boolean = false) {
        when {
            isLoading -> {
                viewQualifyingProductsButton.invisible()
                qualifyingProductsProgressBar.visible()
                recyclerAdapter?.let { setRecyclerAdapter(it) }
            }
            recyclerAdapter == null -> {
                viewQualifyingProductsButton.invisible()
                qualifyingProductsProgressBar.gone()
                qualifyingProductsNotAvailableView.visible()
                qualifyingProductsContainer.gone()
            }
            else -> {
                setRecyclerAdapter(recyclerAdapter)
                qualifyingProductsProgressBar.gone()
                qualifyingProductsNotAvailableView.gone()
                viewQualifyingProductsButton.setText(R.string.weekly_ad_hide_qualifying_products)
                viewQualifyingProductsButton.visible()
                qualifyingProductsContainer.visible()
            }
        }
    }

    /**
     * Detaches the adapter and restores the "view" label; button visibility is left as bind set
     * it.
     */
    private fun hideQualifying() {
        qualifyingProductsRecyclerView.adapter = null
        viewQualifyingProductsButton.setText(R.string.weekly_ad_view_qualifying_products)
        qualifyingProductsContainer.gone()
        qualifyingProductsProgressBar.gone()
        qualifyingProductsNotAvailableView.gone()
    }

    /**
     * Shows the spinner, then asks the listener for products. The callback stores a record for
     * this position with the reload flag false and the delivered products, replacing the reload
     * request so a later bind shows the carousel instead of fetching again.
     */
    private fun loadQualifying(
        weeklyAdItem: WeeklyAdItem,
        actionListener: WeeklyAdItemActionListener,
        absolutePosition: Int,
        handler: WeeklyAdItemHandler
    ) {
        showQualifying(null, true)
        actionListener.onWeeklyAdItemShowQualifyingProductsClicked(
            absolutePosition,
            weeklyAdItem
        ) { qualifyingProducts ->
            handler.setCurrentlyExpandedQualifyingProductsInfo(
                ExpandedSectionInformation(
                    absolutePosition,
                    false,
                    qualifyingProducts
                )
            )
        }
    }

    fun bind(
        lafSelectors: LAFSelectors,
        weeklyAdItem: WeeklyAdItem,
        absolutePosition: Int,
        listPosition: Int,
        section: Int,
        initialCount: Int,
        productCarouselListener: ProductCarouselActionListener<CartProduct>,
        actionListener: WeeklyAdItemActionListener,
        viewQualifyingProductsEnabled: Boolean,
        cartEnabled: Boolean,
        isAuthenticated: Boolean,
        isShipSelected: Boolean,
        handler: WeeklyAdItemHandler
    ) {
        super.bind()
        // Reset on every bind so a recycled holder does not keep the previous item's count.
        weeklyAdListCount = initialCount
        itemName.text = weeklyAdItem.title
        descriptionView.text = weeklyAdItem.priceString
        imageView.loadImage(weeklyAdItem.thumbnailFile)
        container.setOnClickListener {
            actionListener.onWeeklyAdItemClicked(
                absolutePosition,
                section,
                listPosition,
                weeklyAdItem
            )
        }
        // The availability note appears only when ship is selected.
        unavailableForShipText.visibility = if (!isShipSelected) View.GONE else View.VISIBLE
        // The toggle button needs the feature on and a signed-in user; showQualifying may later
        // make it invisible while loading.
        viewQualifyingProductsButton.visibility =
            if (viewQualifyingProductsEnabled && isAuthenticated)
                View.VISIBLE else View.GONE
        // Signed-out users get the sign-in button instead.
        weeklyAdSignInButton.visibility = if (isAuthenticated) View.GONE else View.VISIBLE
        weeklyAdSignInButton.setSafeOnClickListener {
            actionListener.onSignInTapped(absolutePosition)
        }

        // A null canBeAddedToList counts as false. The list icon shows only when qualifying
        // products are off and the user is signed in.
        if (weeklyAdItem.canBeAddedToList == true &&
            !viewQualifyingProductsEnabled &&
            isAuthenticated
        ) {
            addToListView.visible()
            addToListDivider.gone()
            // With a count of 0 the plain add icon shows; with a count of 2 the quantity icon
            // shows 2.
            when (weeklyAdListCount) {
                0 -> addToListView.showAddToListIcon()
                else -> addToListView.showListQuantityIcon(weeklyAdListCount)
            }
            addToListView.setOnClickListener {
                // The pre-increment updates the icon and the reported count together; from 2, a
                // tap shows 3 and passes 3 to the listener.
                addToListView.showListQuantityIcon(++weeklyAdListCount)
                actionListener.onWeeklyAdItemAddedToList(
                    absolutePosition,
                    section,
                    listPosition,
                    weeklyAdItem,
                    weeklyAdListCount
                )
            }
        } else {
            addToListView.gone()
            // Clears the listener so a recycled holder does not act on the previous item when
            // tapped.
            addToListView.setOnClickListener(null)
        }

        if (viewQualifyingProductsEnabled && isAuthenticated && cartEnabled) {
            // Collapses this item's qualifying products if expanded, otherwise requests them to load
            viewQualifyingProductsButton.setOnClickListener {
                // Only one section is expanded at a time. If position 5 is expanded, tapping item
                // 5 clears the record; tapping item 7 replaces it with a record for 7 that has
                // reload set.
                val currentlyExpanded = handler.getCurrentlyExpandedQualifyingProductsInfo()
                if (currentlyExpanded == null ||
                    currentlyExpanded.expandedAbsolutePosition != absolutePosition
                ) {
                    handler.setCurrentlyExpandedQualifyingProductsInfo(
                        ExpandedSectionInformation(absolutePosition, true)
                    )
                } else {
                    handler.setCurrentlyExpandedQualifyingProductsInfo(null)
                }
            }

            // "View all" opens the same item as tapping the card.
            qualifyingProductsViewAllButton.setOnClickListener {
                actionListener.onWeeklyAdItemClicked(
                    absolutePosition,
                    section,
                    listPosition,
                    weeklyAdItem
                )
            }
        }

        // Read after the listeners are set, so the view state reflects the latest record even if
        // this holder last showed another item.
        val currentlyExpandedQualifyingProductsInfo =
            handler.getCurrentlyExpandedQualifyingProductsInfo()
        if (currentlyExpandedQualifyingProductsInfo == null) {
            hideQualifying()
        } else {
            // Destructured as position, reload flag and stored products.
            val (expandedAbsolutePosition, shouldReloadQualifyingProducts, qualifyingProducts) =
                currentlyExpandedQualifyingProductsInfo
            // With record (4, true), binding position 4 with both flags on starts a load; with
            // record (4, false, products), it shows the carousel. With record 4, binding position
            // 9 hides the section, while position 4 with a flag off leaves the views unchanged.
            if (viewQualifyingProductsEnabled && cartEnabled &&
                absolutePosition == expandedAbsolutePosition
            ) {
                when {
                    shouldReloadQualifyingProducts -> {
                        loadQualifying(
                            weeklyAdItem,
                            actionListener,
                            absolutePosition,
                            handler
                        )
                    }
                    else -> {
                        // Recorded before the carousel is shown so the handler knows which item
                        // those products belong to.
                        handler.weeklyAdItemForProductCarouselScope = weeklyAdItem
                        showQualifying(
                            createProductCarouselAdapter(
                                lafSelectors,
                                productCarouselListener,
                                qualifyingProducts
                            )
                        )
                    }
                }
            } else if (absolutePosition != expandedAbsolutePosition) {
                hideQualifying()
            }
        }
    }

    /**
     * Builds the carousel model from the stored products and the active modality read from the
     * selectors. A new adapter is made on each bind, so setRecyclerAdapter always finds a
     * different instance and replaces the attached one.
     */
    private fun createProductCarouselAdapter(
        lafSelectors: LAFSelectors,
        productCarouselListener: ProductCarouselActionListener<CartProduct>,
        items: List<CartProduct>
    ): ProductCarouselAdapter<CartProduct> {
        val carouselModel = ProductCarouselAdapterModel(
            items,
            lafSelectors.getActiveModalityType()
        )
        return ProductCarouselAdapter(
            carouselModel,
            productCarouselListener
        )
    }
}
