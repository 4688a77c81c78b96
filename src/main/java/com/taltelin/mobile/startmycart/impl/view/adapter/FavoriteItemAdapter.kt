/*
 * Backs a RecyclerView of favorite cart products mixed with eSpot ad rows, and turns row taps and
 * cart actions into host callbacks. Espot rows are found by adapter position in displayEspotMap;
 * every other position is mapped back to a favorites-list index before the list is read or the
 * host is called. The list changes only through setFavoritesList, whose loading flag decides
 * whether an empty list shows nothing or one empty-state row. Modality and store-feature settings
 * sit in fields that are read when product rows are bound.
 */
package com.taltelin.mobile.startmycart.impl.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.toTargetedOnsiteAd
import com.taltelin.mobile.espot.view.adapter.AbstractEspotAdapter
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.monetization.shoppable.recyclerview.ShoppableToaViewHolder
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.product.view.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.app.CollectionUtil

/**
 * Acts as the listener for every product holder it creates, so presses, cart actions and coupon
 * events come back here with an adapter position.
 */
class FavoriteItemAdapter(
        favoritesActionListener: FavoritesActionListener,
        host: FavoritesAdapterHost,
        private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
        private val configurationComponent: ConfigurationComponent,
        private val homePage: Boolean,
        private val productManager: ProductManager,
        private val isInStore: Boolean,
        private var activeModalityType: ModalityType,
        private var hideStoreBasedFeatures: Boolean,
        private val abacus: Abacus,
        private val configurationManager: ConfigurationManager,
        private val eSpotAnalyticsScope: ESpotAnalyticsScope,
        private val enableShoppableToa: Boolean,
        private val onToaFailure: (String) -> Unit
) : AbstractEspotAdapter<AbstractEspotAdapter.EspotActionListener>(favoritesActionListener),
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    ProductViewHolder.ViewOptionsListener,
    ProductViewHolder.TotalCartQuantityListener,
    PaddedDividerItemDecoration.DecorationAdapter,
    TaltelinAdapter, MostRelevantCouponActionListener {

    // Adapter Backing data
    private var mFavoritesList: List<CartProduct> = emptyList()
    /**
     * Index arguments passed to this host are favorites-list indices, not adapter positions.
     */
    private val mListener: FavoritesAdapterHost
    /**
     * Keeps coupon expanded state by product upc, so it follows the product rather than the row it
     * sits in.
     */
    private val productCardCouponExpandHelper = ProductCardCouponExpandHelper()

    // Data loading state
    private var isLoading = false

    init {
        // Stable ids rely on getItemId, which uses ad impression ids and product hash codes.
        setHasStableIds(true)
        mListener = host
        // Starting in the loading state makes getItemCount return 0, so the empty-state row stays
        // hidden until the first real list arrives.
        setFavoritesList(true, emptyList())
    }

    override fun getItemViewType(position: Int): Int {
        val espot = displayEspotMap[position]

        // Espot rows get view type 1, which onCreateViewHolder turns into a shoppable ad holder
        // when enabled and otherwise leaves to the base adapter.
        return if (espot != null) {
            // view type used for espot rows
            1
        } else {
            getNonEspotItemPosition(position)
            when {
                // The empty type applies only once loading has finished with no items; being a
                // layout id, it is inflated directly by onCreateViewHolder.
                !isLoading && CollectionUtil.isNullOrEmpty(mFavoritesList) -> ITEM_VIEW_EMPTY
                else -> ProductViewHolder.ITEM_VIEW_TYPE_PRODUCT
            }
        }
    }

    override fun getItemId(position: Int): Long {
        val espot = displayEspotMap[position]
        // Espot rows use their impression id hash; other rows shift the position back by
        // sumBefore's result, so position 4 with a result of 1 uses the product at index 3, while
        // the lone empty row falls back to the base id.
        return espot?.impressionId?.hashCode()?.toLong()
                ?: (position - sumBefore(displayEspotMap, position))
                    .let { if (CollectionUtil.isNullOrEmpty(mFavoritesList)) super.getItemId(it) else mFavoritesList[it].hashCode().toLong() }
    }

    override fun getDisplayEspots(): Boolean {
        // Returning false for an empty list tells the base adapter not to display espots then.
        return mFavoritesList.isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ITEM_VIEW_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyViewHolder(view)
            }
            // Registers this adapter for each callback; the cast lets the apply block call options
            // on SwipeProductViewHolder.Builder.
            viewType == R.layout.product_card_view ->
                (SwipeProductViewHolder.Builder(taltelinUserManagerComponent, configurationComponent,
                    parent, hideStoreBasedFeatures, abacus, configurationManager)
                    .withMostRelevantCouponActionListener(this)
                    .withItemPressListener(this)
                    .withViewOptionsListener(this)
                    .withItemActionListener(this)
                    .withTotalCartQuantityListener(this) as SwipeProductViewHolder.Builder)
                    .apply {
                        if (homePage) withoutButtonAnimations()
                        if (isInStore) {
                            inStoreMode()
                            useShoppingList()
                            withAisleShown()
                        }
                    }
                    .create()
            // Only espot rows reach this branch; with shoppable ads off they get the base
            // adapter's holder.
            viewType == 1 && enableShoppableToa -> {
                val view = parent.inflate(R.layout.shoppable_toa_viewholder)
                ShoppableToaViewHolder(view, fromList = false)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EspotViewHolder) {
            // An espot holder whose position no longer has an espot is hidden rather than left
            // showing an old ad.
            displayEspotMap[position]?.let { holder.bind(it, position, actionListener) }
                    ?: holder.hide()
        } else {
            // Shifts the adapter position back by sumBefore's result so it points into the
            // favorites list.
            val nonEspotPositionExcludingHeaders: Int = position - sumBefore(displayEspotMap, position)
            when (holder) {
                is SwipeProductViewHolder -> {
                    val enrichedProduct = mFavoritesList[getItemPositionExcludingHeaders(nonEspotPositionExcludingHeaders)]
                    holder.apply {
                        // Expanded state is looked up by upc and the current modality is passed,
                        // so changes to either show on the next bind.
                        bind(
                                enrichedProduct,
                                productCardCouponExpandHelper.isExpanded(enrichedProduct.upc),
                                activeModalityType
                        )
                        bind(hideStoreBasedFeatures)
                    }
                }
                is EmptyViewHolder -> holder.favoritesListEmptyContainer.visibility = View.VISIBLE
                is ShoppableToaViewHolder -> {
                    bindShoppableToaHolder(holder, position)
                }
            }
        }
    }

    private fun bindShoppableToaHolder(holder: ShoppableToaViewHolder, position: Int) {
        // Nothing is bound if the position has no espot.
        displayEspotMap[position]?.let { espot ->
            val ad = espot.toTargetedOnsiteAd()
            val pageName = eSpotAnalyticsScope.name
            val analyticsScope = ESpotAnalyticsScope.toToaAnalyticScope(eSpotAnalyticsScope)
            // Page name and analytics scope both come from eSpotAnalyticsScope; a load failure
            // reports the ad id through onToaFailure.
            holder.bind(ad, analyticsScope, pageName, null) {
                onToaFailure(it.id)
            }
        }
    }

    override fun getItemCount(): Int {
        // With an empty list the count is 0 while loading and 1 afterwards for the empty-state
        // row.
        val emptyCount = if (isLoading) 0 else TOTAL_ITEM_COUNT
        // A non-empty list adds whatever getEspotsBefore returns for its size, e.g. 3 favorites
        // and a result of 2 give 5 rows.
        return if (!CollectionUtil.isNullOrEmpty(mFavoritesList)) mFavoritesList.size + getEspotsBefore(mFavoritesList.size) else emptyCount
    }

    override fun onItemPressed(position: Int) {
        showItemDetails(position, false)
    }

    override fun onViewOptionsPressed(position: Int) {
        showItemDetails(position, true)
    }

    override fun onTotalCartQuantityPressed(position: Int) {
        showItemDetails(position, false)
    }

    /**
     * Plain and cart quantity presses pass viewOptionsJustPressed as false; only
     * onViewOptionsPressed passes true.
     */
    private fun showItemDetails(position: Int, viewOptionsJustPressed: Boolean) {
        // The host gets the favorites index, so ad rows do not shift which product it sees.
        val nonEspotPositionExcludingHeaders: Int = getNonEspotItemPositionExcludingHeaders(position)
        mListener.showItemDetails(
                mFavoritesList[nonEspotPositionExcludingHeaders],
                nonEspotPositionExcludingHeaders,
                viewOptionsJustPressed
        )
    }

    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction, modalityType: ModalityType) {
        // Skips events from holders that currently have no adapter position (-1).
        if (position > RecyclerView.NO_POSITION) {
            val product = mFavoritesList[getNonEspotItemPositionExcludingHeaders(position)]
            productManager.adjustQuantityOnAction(cartQty, itemAction, product, modalityType)

            // Home page rows are not refreshed here; elsewhere the row rebinds from current data
            // after the quantity change.
            if (!homePage) notifyItemChanged(position)

            mListener.actionButtonClicked(
                    product,
                getNonEspotItemPositionExcludingHeaders(position),
                    itemAction,
                    modalityType,
                    cartQty
            )
        }
    }

    override fun onMaxQuantityReached() {
        mListener.onMaxQuantityReached()
    }

    interface FavoritesActionListener : AbstractEspotAdapter.EspotActionListener

    /**
     * Sets the favorites list and checks for empty state.
     *
     * @param isLoading     Is the list loading?
     * @param favoritesList the backing data
     */
     fun setFavoritesList(isLoading: Boolean, favoritesList: List<CartProduct>) {
        this.isLoading = isLoading
        this.mFavoritesList = favoritesList
        // Rebinds every row, since a loading or list change can swap the empty row for product
        // rows or back.
        notifyDataSetChanged()
    }

    fun setModalityType(modalityType: ModalityType) {
        // Takes effect at the next bind; no notify is sent.
        activeModalityType = modalityType
    }

    fun setHideStoreBasedFeatures(hideStoreBasedFeatures: Boolean) {
        // Also read when new product holders are built, and likewise not pushed to rows already
        // bound.
        this.hideStoreBasedFeatures = hideStoreBasedFeatures
    }

    // For navigation callback to happen with right position
    fun getNonEspotItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // getItemPositionExcludingHeaders is the identity here, so this is getNonEspotItemPosition
        // on the adapter position.
        return getNonEspotItemPosition(getItemPositionExcludingHeaders(adapterPosition))

    }

    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        val product = mFavoritesList[getNonEspotItemPositionExcludingHeaders(position)]
        mListener.onCouponAnalyticsAction(product, getNonEspotItemPositionExcludingHeaders(position), action)
    }

    override fun onCouponExpandCollapse(position: Int) {
        // Toggles by upc, then rebinds the row so the holder reads the new expanded state.
        productCardCouponExpandHelper.handleExpandCollapse(mFavoritesList[getNonEspotItemPositionExcludingHeaders(position)].upc)
        notifyItemChanged(position)
    }

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        // This list has no header rows, so positions pass through unchanged.
        return adapterPosition
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    companion object {
        /**
         * Row count for a loaded empty list: the single empty-state row.
         */
        @VisibleForTesting
        val TOTAL_ITEM_COUNT = 1
        /**
         * Serves both as the empty view type and as the layout inflated for it.
         */
        @LayoutRes
        private val ITEM_VIEW_EMPTY = R.layout.favorites_empty_view
    }
}
