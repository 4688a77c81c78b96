/*
 * Renders a shopping list in a RecyclerView from one flat list of ShoppingListView entries, which
 * updateViews replaces wholesale before the whole list is redrawn. getItemViewType maps each
 * entry's class, plus its condensed flag, to a view-type constant. onCreateViewHolder builds the
 * matching holder for that constant, and onBindViewHolder picks a branch by holder class and casts
 * the entry at that position to fill it. The adapter registers itself as the listener of the
 * holders it creates and forwards almost every callback to ShoppingListListener, in places
 * converting the position or attaching the entry. State shared across binds is the view list,
 * coupon expansion keyed by upc, and a modality read once at construction.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListLoaderBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardRemoveCompletedBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CompleteListLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptyListLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptySpaceLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.ListHeaderBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableFreeformListItemBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableInStoreFreeformShoppingListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.ui.findItemClickListener.FreeFormShoppingListFindItemClickListener
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListLandingView
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView.FreeForm
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView.Header
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView.Product
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.CompleteListViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.EmptySpaceViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.FreeFormShoppingListViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.InStoreSwipeableFreeformViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.InStoreSwipeableProductViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.LoaderViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.RemoveCompletedViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ShoppingListEmptyViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ShoppingListHeaderViewHolder

/**
 * The context may be null and goes unchanged into free-form holders. isCompletedItemShownLiveData
 * is only read in onBindViewHolder, never observed here, so a new value shows up only when rows
 * are rebound. displayedOnMap affects only in-store product rows.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class ShoppingListAdapter(
    private val context: Context?,
    lafSelectors: LAFSelectors,
    private val listener: ShoppingListListener,
    private val isCompletedItemShownLiveData: LiveData<Boolean>,
    private val searchAction: SearchAction,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val displayedOnMap: Boolean,
    private val hideStoreBasedFeatures: Boolean = false,
    private val listProductCardBuilder: ListProductCardBuilder,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CheckBoxViewHolder.ItemCheckListener,
    MostRelevantCouponActionListener,
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    CompleteListViewHolder.CompleteListClickListener,
    FreeFormShoppingListFindItemClickListener,
    ShoppingListEmptyViewHolder.EmptyListHandler,
    ShoppingListHeaderViewHolder.HeaderClickListener,
    EnrichedProductViewHolder.SavingZoneViewDetailClickListener {

    /**
     * The view-type values are distinct so that getItemViewType and onCreateViewHolder agree on
     * them. FIRST_POSITION is compared with a header's index among headers, and
     * SIMILAR_ITEM_SEARCHABLE_COUNT is a minimum name length in characters.
     */
    companion object {
        const val FIRST_POSITION = 0
        const val VIEW_TYPE_EMPTY_LIST = 1
        const val VIEW_TYPE_COMPLETE_LIST = 2
        const val VIEW_TYPE_HEADER = 3
        const val VIEW_TYPE_CHECKBOX_SHOPPING_LIST = 4
        const val VIEW_TYPE_FREE_FORM_SHOPPING_LIST = 5
        const val VIEW_TYPE_TOA = 6
        const val VIEW_TYPE_IN_STORE_SHOPPING_LIST = 7
        const val VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST = 8
        const val VIEW_TYPE_EMPTY_SPACE = 9
        const val VIEW_TYPE_LOADER = 10
        const val SIMILAR_ITEM_SEARCHABLE_COUNT = 3
        const val VIEW_REMOVE_COMPLETED_ITEMS = 11
    }

    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until updateViews is called.
     */
    private var shoppingListViews: List<ShoppingListView> = listOf()
    /**
     * Held by the adapter rather than by holders, so a coupon's expanded state survives view
     * recycling and full refreshes; it is looked up by upc at bind time.
     */
    private val productCardCouponExpandHelper: ProductCardCouponExpandHelper =
        ProductCardCouponExpandHelper()
    /**
     * Resolved once; when no modality is active the default type is used. Only checkbox rows use
     * it, because in-store product rows always ask for ModalityType.IN_STORE.
     */
    private val currentModality: ModalityType = lafSelectors.activeModalityType()
        ?: ModalityType.defaultModalityType

    /**
     * Each branch builds a holder and wires in its listeners. Most branches pass this adapter, and
     * the remove-completed branch calls the external listener directly; row data is attached
     * later, in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EMPTY_LIST -> {
                val binding = EmptyListLayoutBinding.inflate(inflater, parent, false)
                ShoppingListEmptyViewHolder(binding).apply {
                    // The empty-list holder reports its clicks back through the EmptyListHandler
                    // methods overridden below.
                    setHandler(this@ShoppingListAdapter)
                }
            }
            VIEW_TYPE_COMPLETE_LIST -> {
                val binding = CompleteListLayoutBinding.inflate(inflater, parent, false)
                // No listener is set here; bindData hands it the adapter on every bind.
                CompleteListViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding = ListHeaderBinding.inflate(inflater, parent, false)
                ShoppingListHeaderViewHolder(binding).apply {
                    setListener(this@ShoppingListAdapter)
                }
            }
            VIEW_TYPE_CHECKBOX_SHOPPING_LIST -> {
                // The adapter is passed in as the check listener, and the lambda configures the
                // builder, with create() last so that every option set before it applies.
                listProductCardBuilder.getCheckBoxViewHolder(
                    parent,
                    this@ShoppingListAdapter
                ) {
                    withMostRelevantCouponActionListener(this@ShoppingListAdapter)
                    withItemPressListener(this@ShoppingListAdapter)
                    withItemActionListener(this@ShoppingListAdapter)
                    // Checked rows get struck-through text and the checked-cell look in this
                    // out-of-store list.
                    withTextStrikeNeeded(true)
                    withCheckedCellBehavior(true)
                    useShoppingList()
                    withAisleShown()
                    withProductCategoryShown()
                    withSavingZone(this@ShoppingListAdapter)
                    create()
                }
            }
            VIEW_TYPE_FREE_FORM_SHOPPING_LIST -> {
                val binding = SwipeableFreeformListItemBinding.inflate(inflater, parent, false)
                // A separate similar-items view is created for each free-form holder, so recycled
                // holders never share one.
                val similarItemAction = searchAction.createSimilarItemsView(parent)
                FreeFormShoppingListViewHolder(
                    binding,
                    context,
                    searchAction,
                    similarItemAction,
                    false
                )
            }
            VIEW_TYPE_IN_STORE_SHOPPING_LIST -> {
                InStoreSwipeableProductViewHolder(
                    listProductCardBuilder.getSwipeableProductViewHolderBuilder(parent) {
                        withMostRelevantCouponActionListener(this@ShoppingListAdapter)
                        withItemPressListener(this@ShoppingListAdapter)
                        inStoreShoppingList()
                        withSavingZone(this@ShoppingListAdapter)
                        withLayout(R.layout.in_store_swipe_row)
                        // The map variant is just one extra builder option; everything else
                        // matches the plain in-store row.
                        if (displayedOnMap) {
                            displayedOnMap()
                        }
                    },
                    checkListener = this@ShoppingListAdapter
                )
            }
            VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST -> {
                val binding = SwipeableInStoreFreeformShoppingListItemBinding
                    .inflate(inflater, parent, false)
                InStoreSwipeableFreeformViewHolder(binding)
            }
            VIEW_TYPE_TOA -> ESpotToaViewHolder.create(parent)
            VIEW_TYPE_EMPTY_SPACE -> {
                val binding = EmptySpaceLayoutBinding.inflate(inflater, parent, false)
                EmptySpaceViewHolder(binding)
            }
            VIEW_TYPE_LOADER -> {
                val binding = CardListLoaderBinding.inflate(inflater, parent, false)
                LoaderViewHolder(binding)
            }
            VIEW_REMOVE_COMPLETED_ITEMS -> {
                val binding = CardRemoveCompletedBinding.inflate(inflater, parent, false)
                RemoveCompletedViewHolder(binding).apply {
                    // The click goes straight to ShoppingListListener.removeCompletedItems without
                    // passing any position.
                    setRemoveClickAction { listener.removeCompletedItems() }
                }
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    // ids are derived from the header or the shopping list item of each view
    override fun getItemId(position: Int): Long {
        // Ids come from the wrapped header or ShoppingListItem hash, so two product or free-form
        // views wrapping equal items get the same id. Entries of any other type hash the view
        // itself.
        return when (val viewItem = shoppingListViews[position]) {
            is Header -> viewItem.header.hashCode().toLong()
            is Product -> viewItem.shoppingListItem.hashCode().toLong()
            is FreeForm -> viewItem.shoppingListItem.hashCode().toLong()
            else -> shoppingListViews[position].hashCode().toLong()
        }
    }

    /**
     * One row per entry; headers, loaders and spacers count as rows too.
     */
    override fun getItemCount() = shoppingListViews.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing LiveData value counts as "completed items hidden".
        val isCompletedItemShown = isCompletedItemShownLiveData.value ?: false
        // Each branch casts the entry with as?, so when the entry at this position is not the
        // expected type, nothing is bound and the holder keeps whatever it showed before.
        when (holder) {
            is ShoppingListEmptyViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Empty)?.let {
                    // The holder receives the Empty entry itself, so the handler set at creation
                    // can act on it.
                    holder.bind(it)
                }
            }
            is CompleteListViewHolder -> {
                // Binds no row data; it only supplies the click listener.
                holder.bindData(
                    completeListClickListener = this@ShoppingListAdapter
                )
            }
            is ShoppingListHeaderViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Header)?.let { header ->

                    header.isFirstHeader = shoppingListViews.filterIsInstance<Header>()
                            .indexOf(header) == FIRST_POSITION

                    // Before this bind, isFirstHeader is written into the header entry itself by
                    // finding its index among all Header entries with equals. For [Header A,
                    // Product, Header B], only A gets true. This scans the whole list on each
                    // header bind.
                    holder.bind(header, isCompletedItemShown)
                }
            }
            is CheckBoxViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Product)?.let { productView ->

                    holder.setCategoryShownBeforeAisle(productView.isCategorySort)

                    // When the item has a containedProduct, the enriched product is bound with its
                    // coupon expansion state, looked up by the item's upc. Otherwise only the view
                    // model is bound, with the trailing true flag.
                    productView.shoppingListItem.apply {
                        containedProduct?.run {
                            holder.bindItem(
                                this,
                                getProductViewModel(currentModality),
                                productCardCouponExpandHelper.isExpanded(productView.shoppingListItem.upc),
                                productView.isChecked,
                                hideStoreBasedFeatures
                            )
                        } ?: holder.bindItem(
                            getProductViewModel(currentModality),
                            isChecked,
                            hideStoreBasedFeatures,
                            true
                        )

                        // A FREEFORM item shown through a checkbox holder has its click listener
                        // removed, so pressing the row does nothing.
                        if (itemType == ShoppingListItemType.FREEFORM) {
                            holder.unBindClickListener()
                        }
                    }
                }
            }
            is FreeFormShoppingListViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.FreeForm)?.let { freeFormItem ->
                    holder.bindList(
                        item = freeFormItem.shoppingListItem,
                        freeFormShoppingListFindItemClickListener = this,
                        checkListener = this
                    )
                    // Names shorter than three characters, or equal to the placeholder text, hide
                    // the find-similar view. For example, "ab" hides it and "egg" qualifies.
                    if (isSimilarItemSearchableFor(freeFormItem.shoppingListItem.name)) {

                        // Results are bound only when they were loaded for the item's current
                        // name, so results fetched for an earlier name are not shown. When the
                        // names differ, nothing similar-item related is bound on this pass.
                        if (freeFormItem.nameAndSimilarItemsLce.first ==
                            freeFormItem.shoppingListItem.name
                        ) {
                            holder.bindSimilarItems(freeFormItem.nameAndSimilarItemsLce.second)
                        }
                    } else {
                        // INVISIBLE keeps the view's space in the layout, unlike GONE.
                        holder.showFindSimilarItemsView(View.INVISIBLE)
                    }
                }
            }
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is InStoreSwipeableProductViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Product)
                    ?.let { productView ->

                        productView.shoppingListItem.containedProduct?.let {
                            // Here expansion is keyed by the enriched product's upc, and the view
                            // model always uses IN_STORE whatever currentModality is.
                            holder.bindItem(
                                enrichedProduct = it,
                                productViewModel = productView.shoppingListItem
                                    .getProductViewModel(ModalityType.IN_STORE),
                                expanded = productCardCouponExpandHelper.isExpanded(it.upc)
                            )
                        } ?: holder.bindItem(
                            productViewModel = productView.shoppingListItem
                                .getProductViewModel(ModalityType.IN_STORE)
                        )
                        // The checkbox is bound in both branches, after the product content.
                        holder.bindCheckbox(productView.shoppingListItem.isChecked)
                    }
            }
            is InStoreSwipeableFreeformViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.FreeForm)?.shoppingListItem?.let {
                    // The holder receives both the external listener and this adapter, so some of
                    // its callbacks skip the adapter's forwarding.
                    holder.bindList(it, listener, this@ShoppingListAdapter)
                }
            }

            else -> {
                // DO NO OP for View Types EMPTY_SPACE, LOADER, REMOVE_COMPLETED
            }
        }
    }

    /**
     * Entries of types not listed fall back to the empty-space type, so this never returns a value
     * that makes onCreateViewHolder throw. isCondensedView alone decides between the in-store and
     * the regular variant.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val view = shoppingListViews[position]) {
            is ShoppingListView.Empty -> VIEW_TYPE_EMPTY_LIST
            is ShoppingListView.Completed -> VIEW_TYPE_COMPLETE_LIST
            is ShoppingListView.Header -> VIEW_TYPE_HEADER
            // Returns the in store view if in store, not the checkbox (out of store shopping list) view
            is ShoppingListView.Product ->
                if (view.isCondensedView) VIEW_TYPE_IN_STORE_SHOPPING_LIST
                else VIEW_TYPE_CHECKBOX_SHOPPING_LIST
            // Returns the in store view if in store, not the checkbox (out of store shopping list) view
            is ShoppingListView.FreeForm ->
                if (view.isCondensedView) VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST
                else VIEW_TYPE_FREE_FORM_SHOPPING_LIST
            is ShoppingListView.ToaView -> VIEW_TYPE_TOA
            is ShoppingListView.EmptySpaceView -> VIEW_TYPE_EMPTY_SPACE
            is ShoppingListView.Loader -> VIEW_TYPE_LOADER
            is ShoppingListView.RemoveCompletedItemsView -> VIEW_REMOVE_COMPLETED_ITEMS
            else -> VIEW_TYPE_EMPTY_SPACE
        }
    }

    /**
     * Header taps are forwarded without any position.
     */
    override fun onClickHeader() {
        listener.onHeaderClick()
    }

    override fun onClickHeaderAction(headerView: Header) {
        listener.onHeaderActionClick(headerView)
    }

    /**
     * Sends the listener the item's index among product and free-form entries only, plus the raw
     * entry. For [Header, Product A, Header, Product B], position 3 becomes 1.
     */
    override fun onItemChecked(position: Int, checked: Boolean) {
        listener.onItemChecked(
            getShoppingListItemPosition(position = position),
            checked, shoppingListViews[position]
        )
    }

    /**
     * Unlike onItemChecked, the raw adapter position is forwarded unconverted.
     */
    override fun onItemPressed(position: Int) {
        listener.onItemPressed(position)
    }

    override fun onCouponAnalyticsAction(
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        // Forwards the entry at this adapter position along with the position itself.
        listener.onCouponAnalyticsAction(shoppingListViews[position], position, action)
    }

    /**
     * This toggle only updates the helper; the rebind that follows makes the holder show the new
     * state.
     */
    override fun onCouponExpandCollapse(position: Int) {
        // Toggles the coupon expansion state stored for the item's upc.
        productCardCouponExpandHelper.handleExpandCollapse(
            getShoppingListItem(position = position)?.upc
        )
        // Rebinds just this row, and both product bind paths re-read isExpanded.
        notifyItemChanged(position)
    }

    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction?,
        modalityType: ModalityType
    ) {
        // Passed through unchanged, including a null itemAction and the row's modality.
        listener.onItemAction(cartQty, position, itemAction, modalityType)
    }

    override fun onMaxQuantityReached() {
        listener.onMaxQuantityReached()
    }

    /**
     * Lets the listener build the completed-list view from a ShoppingListLandingView it is given.
     */
    override fun buildCompletedListView(reuseListCard: ShoppingListLandingView) {
        listener.buildCompletedListView(reuseListCard)
    }

    override fun onCompleteListClicked() {
        listener.onCompleteListClicked()
    }

    override fun onReuseListClicked() {
        listener.onReuseListClicked()
    }

    /**
     * Forwards the delete request without a position, so the listener decides which items it
     * covers.
     */
    override fun deleteListItems() {
        listener.deleteListItems()
    }

    override fun onPastPurchaseLinkClicked() {
        listener.onPastPurchaseLinkClicked()
    }

    /**
     * The position comes from the free-form holder and is forwarded unconverted.
     */
    override fun findItemFor(itemName: String, position: Int) {
        listener.findItemFor(itemName, position)
    }

    override fun hideSimilarItems(itemName: String) {
        listener.hideSimilarItems(itemName)
    }

    /**
     * Forwards a carousel pick to swap into the list in place of itemToBeReplaced.
     */
    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    ) {
        listener.replaceItemInList(enrichedProduct, positionInCarousel, itemToBeReplaced, itemAction)
    }

    /**
     * Maps the empty-list handler's callback onto the listener's onAddFromCart.
     */
    override fun onAddFromCartClicked() {
        listener.onAddFromCart()
    }

    /**
     * Goes to the same listener method as onPastPurchaseLinkClicked, so both entry points behave
     * the same.
     */
    override fun onPastPurchaseClicked() {
        listener.onPastPurchaseLinkClicked()
    }

    /**
     * Keeps a reference to the given list instead of copying it, and redraws every row with no
     * diffing. Ids and view types are recomputed from the new list.
     */
    fun updateViews(views: List<ShoppingListView>) {
        shoppingListViews = views
        notifyDataSetChanged()
    }

    /**
     * Checks whether similar items can be searched for a free form item name.
     *
     * @param shoppingListItemName free form item name for checking
     * @returns true if the name has at least [SIMILAR_ITEM_SEARCHABLE_COUNT] characters
     * and is not the "Product Info Not Available" placeholder
     */
    private fun isSimilarItemSearchableFor(shoppingListItemName: String): Boolean {
        // For example, "ab" returns false, "milk" returns true, and the placeholder text returns
        // false whatever its length.
        return shoppingListItemName.length >= SIMILAR_ITEM_SEARCHABLE_COUNT &&
            shoppingListItemName != "Product Info Not Available"
    }

    fun getShoppingListItem(position: Int): ShoppingListItem? {
        // getOrNull makes an out-of-range position return null rather than throw, just as non-item
        // entries do.
        return when (val viewItem = shoppingListViews.getOrNull(position)) {
            is Product -> viewItem.shoppingListItem
            is FreeForm -> viewItem.shoppingListItem
            else -> null
        }
    }

    fun isItemChecked(position: Int): Boolean {
        // Both a non-item entry and an out-of-range position end in the else branch and throw, so
        // callers should check the row type first.
        return when (val viewItem = shoppingListViews.getOrNull(position)) {
            is Product -> viewItem.isChecked
            is FreeForm -> viewItem.isChecked
            else -> throw IllegalArgumentException("$position is not a product or freeform view")
        }
    }

    fun getShoppingListItemPosition(position: Int): Int {
        // Builds a filtered copy on every call and finds the entry with equals, so the first equal
        // entry wins. The result is -1 when the entry at this position is not a product or
        // free-form view, and an out-of-range position throws.
        return shoppingListViews.filter {
            it is FreeForm || it is Product
        }.indexOf(shoppingListViews[position])
    }

    override fun onCouponViewDetailClick(couponId: String?) {
        // A null coupon id is dropped, so the listener only ever receives a non-null id.
        couponId?.let {
            listener.onCouponViewDetailClick(couponId)
        }
    }

    override fun onMustBuyViewDetailClick(position: Int) {
        // Treated exactly like a row press and forwarded with the raw position.
        onItemPressed(position)
    }

    /**
     * Receives every action the adapter does not handle itself. Positions are adapter positions
     * except in onItemChecked.
     */
    interface ShoppingListListener {
        /**
         * Position here is the item's index among product and free-form entries, as computed by
         * getShoppingListItemPosition, not the adapter position.
         */
        fun onItemChecked(
            position: Int,
            checked: Boolean,
            view: ShoppingListView
        )
        fun onHeaderClick()
        fun onHeaderActionClick(headerView: ShoppingListView.Header)
        /**
         * Receives the raw adapter position, from both row presses and must-buy detail taps.
         */
        fun onItemPressed(position: Int)
        fun onCouponAnalyticsAction(
            itemView: ShoppingListView,
            position: Int,
            action: ProductCouponAnalyticAction
        )
        fun onItemAction(
            cartQty: Int,
            position: Int,
            itemAction: ItemAction?,
            modalityType: ModalityType
        )
        fun onMaxQuantityReached()
        fun buildCompletedListView(reuseListCard: ShoppingListLandingView)
        fun onCompleteListClicked()
        fun onReuseListClicked()
        fun deleteListItems()
        fun onPastPurchaseLinkClicked()
        fun findItemFor(itemName: String, position: Int)
        fun hideSimilarItems(itemName: String)
        /**
         * Called directly by the remove-completed row's click action.
         */
        fun removeCompletedItems()
        fun replaceItemInList(
            enrichedProduct: EnrichedProduct,
            positionInCarousel: Int,
            itemToBeReplaced: ShoppingListItem,
            itemAction: ItemAction
        )
        /**
         * Only called with a non-null coupon id.
         */
        fun onCouponViewDetailClick(couponId: String)
        fun onAddFromCart()
    }
}
