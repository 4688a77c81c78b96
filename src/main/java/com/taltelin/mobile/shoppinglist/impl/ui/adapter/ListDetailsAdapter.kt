/*
 * Turns a flat list of ShoppingListView rows into RecyclerView rows for a shopping list's detail
 * screen: product, free-form, header, empty, loader and card rows. getItemViewType maps each row's
 * subtype and flags to a view-type id, onCreateViewHolder builds the matching holder and wires
 * itself in as that holder's listener, and onBindViewHolder feeds the row data into it. The
 * adapter implements the holders' callback interfaces and forwards each event to a single
 * ListDetailListener, often converting the adapter position into the item's index among product
 * and free-form rows first. The only state is dataSet, replaced wholesale by updateDataSet.
 * Whether checked free-form rows are visible is read from a LiveData at bind time.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.CardCollapsableListItemBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardCompletedListBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardEmptyListBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListDetailsBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListHeaderBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListLoaderBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardRemoveCompletedBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptySpaceLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.ListHeaderBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableFreeformCollapsedListItemBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableFreeformListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.ui.findItemClickListener.FreeFormShoppingListFindItemClickListener
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLayoutState
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.CollapsableListItemViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.CompletedListViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.EmptyListViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.EmptySpaceViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.FreeFormCollapsedViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.FreeFormShoppingListViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListDetailsViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListHeaderViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.LoaderViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.RemoveCompletedViewHolder
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ShoppingListHeaderViewHolder

/**
 * Show list item details in a view
 */
@StabilityInferred(parameters = 0)
internal class ListDetailsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eSpotViewModel: ESpotToaViewModel,
    private val isCompletedItemShownLiveData: LiveData<Boolean>,
    private val currentModalityType: ModalityType,
    private val listener: ListDetailListener,
    private val hideStoreBasedFeatures: Boolean = false,
    private val listProductCardBuilder: ListProductCardBuilder,
    private val searchAction: SearchAction,
    private val listDetailsViewHolderAdapterViewPosition: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShoppingListHeaderViewHolder.HeaderClickListener,
    CollapsableListItemViewHolder.Host,
    CheckBoxViewHolder.ItemCheckListener,
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    ListDetailsViewHolder.DetailsClickListener,
    FreeFormShoppingListFindItemClickListener,
    EmptyListViewHolder.EmptyViewListener,
    EnrichedProductViewHolder.SavingZoneViewDetailClickListener {

    /**
     * Interface to notify list detail view
     */
    interface ListDetailListener {
        /**
         * Item is checked or unchecked
         */
        fun checkChanged(shoppingListItem: ShoppingListItem, checked: Boolean, position: Int)

        /**
         * Cart action performed on a product
         */
        fun onItemAction(
            position: Int,
            product: CartProduct,
            itemAction: ItemAction,
            qty: Int,
            modalityType: ModalityType
        )

        /**
         * Increment/Decrement action listener
         * @param itemAction : can be @see [ItemAction.LIST_INCREMENT] or [ItemAction.LIST_DECREMENT]
         * @param shoppingListItem : Item on which action is invoked
         * @param position : Unique item position in the shopping list UI
         */
        fun onItemAction(itemAction: ItemAction, shoppingListItem: ShoppingListItem, position: Int)

        /**
         * Increment/Decrement action listener with both the adapter and the relative position
         */
        fun onItemAction(
            itemAction: ItemAction,
            shoppingListItem: ShoppingListItem,
            bindingAdapterPosition: Int,
            relativePosition: Int
        )

        /**
         * Called when a product in a product row is clicked; the adapter passes the position,
         * product and fromWaysToBuy flag through unchanged from the holder callback.
         */
        fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean)

        /**
         * Service search api to find the similar items
         * @see [replaceItemInList] to remove freeForm item and
         * add its alternate to the shopping list
         */
        fun findItemFor(itemName: String, position: Int)

        /**
         * Hide Similar items when the banner
         * is saying you will miss something
         */
        fun hideSimilarItems(itemName: String)

        /**
         * Remove the freeForm item and add its alternate to shopping list.
         * @param enrichedProduct : Pivotal product object for your similar item(alternate)
         * @param positionInCarousel : Position of the enrichedProduct in the similar items carousel
         * @param itemToBeReplaced : Original freeform item for which the similar items are shown
         * @param itemAction : Any event name you want to use
         */
        fun replaceItemInList(
            enrichedProduct: EnrichedProduct,
            positionInCarousel: Int,
            itemToBeReplaced: ShoppingListItem,
            itemAction: ItemAction
        )

        /**
         * List item name clicked
         */
        fun listItemClicked(listItem: ShoppingListItem, position: Int, itemRelativePosition: Int)

        /**
         * Uncheck all the items in the list
         * */
        fun uncheckAll()

        /**
         * Remove all the completed items
         * */
        fun removeCompletedItems()

        /**
         * Completed items are set visible or invisible
         */
        fun toggleCompletedItemsVisibility()

        /**
         * Toggle the list layout switch state
         */
        fun toggleSwitchState(listLayoutState: ListLayoutState)

        /**
         * Remove all the items in the list
         * */
        fun removeAllItems()

        /**
         * Sort the list
         * */
        fun sortListClick()

        /**
         * List is collapsed or opened
         */
        fun toggleCollapsedState(shouldCollapse: Boolean)

        /**
         * View all items
         */
        fun viewAllItems()

        /**
         * Chevron is clicked to perform showing the perpetual item details and hiding them
         */
        fun onChevronClick(id: String, position: Int)

        /**
         * Open the saving zone details dialog.
         * With the coupon Id.
         */
        fun onCouponViewDetailClick(couponId: String)
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct, because two rows sharing an id would get the same holder class.
     */
    companion object {
        private const val VIEW_EMPTY = 1
        private const val VIEW_EMPTY_SPACE = 2
        private const val VIEW_HEADER_COMPLETED = 3
        /**
         * A Header row maps to this id when its isCompletedHeader flag is false, and to
         * VIEW_HEADER_COMPLETED when it is true.
         */
        private const val VIEW_HEADER = 4
        /**
         * Product and free-form rows each have a condensed and an expanded id, picked by their
         * isCondensedView flag.
         */
        private const val VIEW_CONDENSED_PRODUCT = 5
        private const val VIEW_EXPANDED_PRODUCT = 6
        private const val VIEW_CONDENSED_FREEFORM = 7
        private const val VIEW_EXPANDED_FREEFORM = 8
        private const val VIEW_TOA = 9
        private const val VIEW_LIST_DETAILS = 10
        private const val VIEW_COMPLETED_LIST = 11
        private const val VIEW_REMOVE_COMPLETED_ITEMS = 12
        private const val VIEW_LOADER = 13
    }

    /**
     * Rows currently shown; it is replaced by reference in updateDataSet and read by position in
     * every bind, lookup and callback.
     */
    private var dataSet: List<ShoppingListView> = emptyList()

    /**
     * Builds one holder per view-type id; the holder classes named in the onBindViewHolder
     * branches must match the classes created here, or the row is never bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater from the parent's context is shared by all branches; each binding is
        // inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only this holder receives the constructor's listDetailsViewHolderAdapterViewPosition
            // and the current modality type.
            VIEW_EMPTY -> {
                EmptyListViewHolder(
                    binding = CardEmptyListBinding.inflate(inflater, parent, false),
                    listener = this,
                    modalityType = currentModalityType,
                    listDetailsViewHolderAdapterViewPosition = listDetailsViewHolderAdapterViewPosition
                )
            }
            // Also built by the else branch, so any id not listed here still gets a harmless
            // spacer row.
            VIEW_EMPTY_SPACE -> {
                EmptySpaceViewHolder(
                    EmptySpaceLayoutBinding.inflate(inflater, parent, false)
                )
            }
            // Plain header holder with no click listener, unlike the completed-items header below.
            VIEW_HEADER -> {
                ListHeaderViewHolder(
                    binding = CardListHeaderBinding.inflate(inflater, parent, false)
                )
            }
            // Completed-items header; its taps reach onClickHeader and onClickHeaderAction on this
            // adapter.
            VIEW_HEADER_COMPLETED -> {
                ShoppingListHeaderViewHolder(
                    binding = ListHeaderBinding.inflate(inflater, parent, false)
                ).apply { setListener(listener = this@ListDetailsAdapter) }
            }
            // Condensed product row; the adapter registers as its Host, which is how
            // onChevronClick, incrementQuantity, decrementQuantity, checkItem and listItemClicked
            // are reached.
            VIEW_CONDENSED_PRODUCT -> {
                CollapsableListItemViewHolder(
                    binding = CardCollapsableListItemBinding.inflate(inflater, parent, false)
                ).apply { setHost(host = this@ListDetailsAdapter) }
            }
            // Expanded product row built through the card builder; the block registers this
            // adapter for presses, cart actions and saving-zone clicks and sets the builder's
            // display options for a shopping list.
            VIEW_EXPANDED_PRODUCT ->
                listProductCardBuilder.getCheckBoxViewHolder(parent, this) {
                    withItemPressListener(this@ListDetailsAdapter)
                    withOnlyAisleLocation()
                    withItemActionListener(this@ListDetailsAdapter)
                    useShoppingList()
                    withAvailabilityHidden(true)
                    withCheckedCellBehavior(true)
                    withSavingZone(savingZoneViewDetailClickListener = this@ListDetailsAdapter)
                }
            // Each free-form holder gets its own similar-items view from searchAction, created for
            // this parent.
            VIEW_CONDENSED_FREEFORM -> {
                FreeFormCollapsedViewHolder(
                    binding = SwipeableFreeformCollapsedListItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    context = parent.context,
                    searchAction = searchAction,
                    similarItemsView = searchAction.createSimilarItemsView(parent)
                )
            }
            // Differs from the condensed free-form branch in its binding and in isExpandedView
            // true.
            VIEW_EXPANDED_FREEFORM ->
                FreeFormShoppingListViewHolder(
                    binding = SwipeableFreeformListItemBinding.inflate(inflater, parent, false),
                    context = parent.context,
                    searchAction = searchAction,
                    similarItemsView = searchAction.createSimilarItemsView(parent),
                    isExpandedView = true
                )
            // The TOA holder builds its own view; it is bound with the lifecycle owner and view
            // model, not with row data.
            VIEW_TOA -> {
                ESpotToaViewHolder.create(parent)
            }
            // Card at the top of the list; its layout switch, sort and collapse events come back
            // through this adapter.
            VIEW_LIST_DETAILS -> {
                ListDetailsViewHolder(
                    binding = CardListDetailsBinding.inflate(inflater, parent, false)
                ).apply { setListener(listener = this@ListDetailsAdapter) }
            }
            // The empty-list action on this card calls removeAllItems, not removeCompletedItems.
            VIEW_COMPLETED_LIST -> {
                CompletedListViewHolder(
                    binding = CardCompletedListBinding.inflate(inflater, parent, false)
                ).apply { setEmptyListAction { listener.removeAllItems() } }
            }
            // Its single action forwards to removeCompletedItems.
            VIEW_REMOVE_COMPLETED_ITEMS -> {
                RemoveCompletedViewHolder(
                    binding = CardRemoveCompletedBinding.inflate(inflater, parent, false)
                ).apply { setRemoveClickAction { listener.removeCompletedItems() } }
            }
            VIEW_LOADER -> {
                LoaderViewHolder(
                    binding = CardListLoaderBinding.inflate(inflater, parent, false)
                )
            }
            else -> {
                // Fallback for an unknown id, matching the else branch of getItemViewType.
                EmptySpaceViewHolder(
                    EmptySpaceLayoutBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * Binds a holder based on the holder's class and the row's subtype; when the two do not match,
     * the holder is left unbound and keeps whatever it last showed.
     */
    @Suppress("ComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position; the type-checked branches then skip
        // binding, while the TOA and spacer branches bind anyway since they ignore the row.
        val item = dataSet.getOrNull(position)
        // A null LiveData value counts as hidden. The adapter only reads the value here and never
        // observes it, so a change shows up only when rows are rebound, for example after
        // updateDataSet.
        val isCompletedItemsShown = isCompletedItemShownLiveData.value ?: false
        // Order matters where classes are related: a holder matches the first branch whose type it
        // satisfies.
        when (holder) {
            is EmptyListViewHolder -> if (item is ShoppingListView.Empty) holder.bind(cartProducts = item.cartProduct)
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is ShoppingListHeaderViewHolder -> if (item is ShoppingListView.Header) holder.bind(item, isCompletedItemsShown)
            is ListHeaderViewHolder -> if (item is ShoppingListView.Header) holder.bind(item)
            is CollapsableListItemViewHolder -> if (item is ShoppingListView.Product) holder.bind(
                productViewModel = item.shoppingListItem.getProductViewModel(currentModalityType),
                isChecked = item.isChecked,
                expanded = item.expanded,
                shoppingListItem = item.shoppingListItem,
                savingsZoneViewDetailClickListener = this
            )
            is EmptySpaceViewHolder -> holder.bind(R.dimen.kds_space_16)
            is ListDetailsViewHolder -> if (item is ShoppingListView.ListDetailsView) holder.bind(item.listDisplayData)
            is CheckBoxViewHolder -> {
                // Products with a containedProduct are bound with that product plus the row's
                // isChecked. Without one, the view-model-only overload is used, with the stored
                // item's isChecked and true as the last argument.
                if (item is ShoppingListView.Product) {
                    item.shoppingListItem.let { shoppingListItem ->
                        shoppingListItem.containedProduct?.let {
                            holder.bindItem(
                                it,
                                shoppingListItem.getProductViewModel(currentModalityType),
                                false,
                                item.isChecked,
                                hideStoreBasedFeatures
                            )
                        } ?: holder.bindItem(
                            shoppingListItem.getProductViewModel(currentModalityType),
                            shoppingListItem.isChecked,
                            hideStoreBasedFeatures,
                            true
                        )

                        // Free-form items in this row type get their click listener removed after
                        // binding, so item-name presses do not fire for them.
                        if (shoppingListItem.itemType == ShoppingListItemType.FREEFORM) {
                            holder.unBindClickListener()
                        }
                    }
                }
            }
            is FreeFormShoppingListViewHolder -> {
                // Expanded free-form row: bind the item with this adapter as both click targets,
                // then decide how the similar-items area looks.
                if (item is ShoppingListView.FreeForm) {
                    holder.bindList(item.shoppingListItem, this, this)
                    // Names shorter than three characters or equal to the placeholder text get no
                    // search; INVISIBLE keeps the view's space in the layout, where GONE would
                    // collapse it.
                    if (isSimilarItemSearchableFor(item.shoppingListItem.name).not()) {
                        holder.showFindSimilarItemsView(View.INVISIBLE)
                    } else {
                        // The similar-items state carries the name it was fetched for and is bound
                        // only when that name equals this row's name. For example, results for
                        // "milk" are not shown on a "bread" row.
                        if (item.nameAndSimilarItemsLce.first == item.shoppingListItem.name) {
                            holder.bindSimilarItems(item.nameAndSimilarItemsLce.second)
                        }
                    }

                    // A checked free-form row is shown only when completed items are shown. Hiding
                    // uses gone on the item view, so the row still counts in getItemCount and
                    // keeps its position.
                    if (isCompletedItemsShown || item.shoppingListItem.isChecked.not()) {
                        holder.itemView.visible()
                    } else {
                        holder.itemView.gone()
                    }
                }
            }
            is FreeFormCollapsedViewHolder -> {
                // Same rules as the expanded free-form branch, applied to the condensed holder.
                if (item is ShoppingListView.FreeForm) {
                    holder.bindList(item.shoppingListItem, this, this)
                    // Same search-eligibility check as for expanded rows.
                    if (isSimilarItemSearchableFor(item.shoppingListItem.name).not()) {
                        holder.showFindSimilarItemsView(View.INVISIBLE)
                    } else {
                        if (item.nameAndSimilarItemsLce.first == item.shoppingListItem.name) {
                            holder.bindSimilarItems(item.nameAndSimilarItemsLce.second)
                        }
                    }

                    // Same visibility rule as for expanded rows: checked items disappear while
                    // completed items are hidden.
                    if (isCompletedItemsShown || item.shoppingListItem.isChecked.not()) {
                        holder.itemView.visible()
                    } else {
                        holder.itemView.gone()
                    }
                }
            }
        }
    }

    /**
     * Return item count.
     * */
    override fun getItemCount(): Int = dataSet.size

    /**
     * Return item view types.
     * */
    @Suppress("ComplexMethod")
    override fun getItemViewType(position: Int): Int = when (val item = dataSet.getOrNull(position)) {
        is ShoppingListView.Empty -> {
            // Row subtype to view-type id; the ids must line up with the holders built in
            // onCreateViewHolder.
            VIEW_EMPTY
        }
        is ShoppingListView.EmptySpaceView -> {
            VIEW_EMPTY_SPACE
        }
        is ShoppingListView.ToaView -> {
            VIEW_TOA
        }
        is ShoppingListView.Header -> {
            // Completed headers get the clickable header holder; other headers get the plain one.
            if (item.isCompletedHeader) VIEW_HEADER_COMPLETED else VIEW_HEADER
        }
        is ShoppingListView.Product -> {
            // For example, a Product with isCondensedView true gives 5 and a
            // CollapsableListItemViewHolder; with false it gives 6 and the builder's check-box
            // holder.
            if (item.isCondensedView) VIEW_CONDENSED_PRODUCT else VIEW_EXPANDED_PRODUCT
        }
        is ShoppingListView.FreeForm -> {
            // Condensed free-form gives 7, expanded gives 8.
            if (item.isCondensedView) VIEW_CONDENSED_FREEFORM else VIEW_EXPANDED_FREEFORM
        }
        is ShoppingListView.ListDetailsView -> {
            VIEW_LIST_DETAILS
        }
        is ShoppingListView.Completed -> {
            VIEW_COMPLETED_LIST
        }
        is ShoppingListView.RemoveCompletedItemsView -> {
            VIEW_REMOVE_COMPLETED_ITEMS
        }
        is ShoppingListView.Loader -> {
            // A null row from an out-of-range position and any unlisted subtype both fall to the
            // spacer id below.
            VIEW_LOADER
        }
        else -> VIEW_EMPTY_SPACE
    }

    /**
     * Update data set.
     * */
    fun updateDataSet(dataSet: List<ShoppingListView>) {
        // Keeps a reference to the given list; later changes to that list by the caller are seen
        // here without notification.
        this.dataSet = dataSet
        // Rebinds every visible row with no diffing, so all positions and visibility flags are
        // refreshed together.
        notifyDataSetChanged()
    }

    /**
     * Retrieve item at specified position.
     * */
    fun getShoppingListItem(position: Int): ShoppingListItem? =
        when (val item = dataSet.getOrNull(position)) {
            is ShoppingListView.Product -> item.shoppingListItem
            is ShoppingListView.FreeForm -> item.shoppingListItem
            else -> null
        }

    /**
     * Send completed items list visible or gone.
     * */
    override fun onClickHeader() {
        // Header tap shows or hides completed items; the toggling itself is done by the listener.
        listener.toggleCompletedItemsVisibility()
    }

    /**
     * Uncheck all items.
     * */
    override fun onClickHeaderAction(headerView: ShoppingListView.Header) {
        // The header argument is ignored; every header action means uncheck all.
        listener.uncheckAll()
    }

    /**
     * Forwarded from the condensed product holder as given, with no position conversion.
     */
    override fun onChevronClick(id: String, position: Int) {
        // Passes the id and the adapter position unchanged.
        listener.onChevronClick(id, position)
    }

    /**
     * Increment quantity.
     * */
    override fun incrementQuantity(
        shoppingListItem: ShoppingListItem,
        position: Int,
        adapterPosition: Int
    ) {
        // The holder's position goes out as bindingAdapterPosition and its adapterPosition
        // argument as relativePosition.
        listener.onItemAction(
            itemAction = ItemAction.LIST_INCREMENT,
            shoppingListItem = shoppingListItem,
            bindingAdapterPosition = position,
            relativePosition = adapterPosition
        )
    }

    /**
     * Decrement quantity.
     * */
    override fun decrementQuantity(
        shoppingListItem: ShoppingListItem,
        position: Int,
        adapterPosition: Int
    ) {
        // Same argument mapping as incrementQuantity, with the decrement action.
        listener.onItemAction(
            itemAction = ItemAction.LIST_DECREMENT,
            shoppingListItem = shoppingListItem,
            bindingAdapterPosition = position,
            relativePosition = adapterPosition
        )
    }

    /**
     * Check item.
     * */
    override fun checkItem(shoppingListItem: ShoppingListItem, checked: Boolean, position: Int) {
        // NO_POSITION is -1; without this guard getListItemPosition would index dataSet at -1 and
        // throw.
        if (position != RecyclerView.NO_POSITION) {
            // The listener receives the index among item rows, not the adapter position.
            listener.checkChanged(shoppingListItem, checked, getListItemPosition(position))
        }
    }

    /**
     * Item name on click.
     * */
    override fun listItemClicked(shoppingListItem: ShoppingListItem, position: Int) {
        // Same guard as checkItem, for the same reason.
        if (position != RecyclerView.NO_POSITION) {
            // Sends both the index among item rows and the raw adapter position.
            listener.listItemClicked(shoppingListItem, getListItemPosition(position), position)
        }
    }

    /**
     * On item check handler
     */
    override fun onItemChecked(position: Int, checked: Boolean) {
        // Check events from the builder's holder; the adapter position is passed as is, and
        // positions of other row kinds are ignored.
        when (val item = dataSet.getOrNull(position)) {
            is ShoppingListView.Product -> listener.checkChanged(item.shoppingListItem, checked, position)
            is ShoppingListView.FreeForm -> listener.checkChanged(item.shoppingListItem, checked, position)
            else -> Unit
        }
    }

    /**
     * When an item is pressed, eg. chevron press delegated to item view
     */
    override fun onItemPressed(position: Int) {
        // Presses at NO_POSITION are dropped before the list is touched.
        if (position != RecyclerView.NO_POSITION) {
            // Only product rows react; it also serves onMustBuyViewDetailClick.
            when (val item = dataSet.getOrNull(position)) {
                is ShoppingListView.Product -> listener.listItemClicked(item.shoppingListItem, getListItemPosition(position), position)
                else -> Unit
            }
        }
    }

    /**
     * Events like increment / decrement
     */
    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction?,
        modalityType: ModalityType?
    ) {
        // A null action is ignored; cartQty and modalityType are not forwarded.
        itemAction?.let {
            // Only product rows are forwarded, with the adapter position and the three-argument
            // listener overload.
            when (val item = dataSet.getOrNull(position)) {
                is ShoppingListView.Product -> listener.onItemAction(itemAction, item.shoppingListItem, position)
                else -> Unit
            }
        }
    }

    /**
     * Toggle the list layout switch state
     */
    override fun toggleSwitchState(listLayoutState: ListLayoutState) {
        // Layout switch from the list-details card, forwarded unchanged.
        listener.toggleSwitchState(listLayoutState)
    }

    /**
     * Sort list
     */
    override fun sortListClick() {
        // Sort request from the list-details card, forwarded unchanged.
        listener.sortListClick()
    }

    /**
     * List is collapsed or opened
     */
    override fun toggleCollapsedState(shouldCollapse: Boolean) {
        // Collapse state from the list-details card, forwarded unchanged.
        listener.toggleCollapsedState(shouldCollapse)
    }

    /**
     * Returns false if the shopping list item name is shorter than 3 characters or is the
     * placeholder name, to disable the similar item search.
     */
    private fun isSimilarItemSearchableFor(shoppingListItemName: String) =
        shoppingListItemName.length >= 3 &&
            shoppingListItemName != "Product Info Not Available"

    /**
     * Returns the position of the item within shopping list items filtering header or any non list related
     * view holder types.
     */
    fun getListItemPosition(position: Int): Int {
        // Keeps only product and free-form rows, dropping headers, cards, spacers and loaders. It
        // rebuilds this list on every call, so each call costs time linear in the dataSet size.
        val items = dataSet.filter { it is ShoppingListView.FreeForm || it is ShoppingListView.Product }
        // Precondition: position must be inside dataSet, or this throws. Example: rows [details,
        // header, A, B, header, C] at position 3 give [A, B, C] and index 1. indexOf uses equals,
        // so equal rows resolve to the first match, and -1 means the row was not an item row.
        return items.indexOf(dataSet[position])
    }

    /**
     * Find item for similar items event
     */
    override fun findItemFor(itemName: String, position: Int) {
        // Similar-item search request from a free-form holder, forwarded with its position.
        listener.findItemFor(itemName, position)
    }

    /**
     * Hide Similar items when the banner
     * is saying you will miss something
     */
    override fun hideSimilarItems(itemName: String) {
        // Forwarded as given; only the item name identifies which similar items to hide.
        listener.hideSimilarItems(itemName)
    }

    /**
     * Replace freeForm item with a similar item on user action
     */
    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    ) {
        // Replacement of a free-form item by its chosen alternative, forwarded with all four
        // arguments unchanged.
        listener.replaceItemInList(enrichedProduct, positionInCarousel, itemToBeReplaced, itemAction)
    }

    /**
     * Used both for cancel and add cart actions.
     */
    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        // Cart-level action from the product card; position, product, quantity and modality pass
        // through unchanged.
        listener.onItemAction(position, product, itemAction, qty, modalityType)
    }

    /**
     * Product clicked.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        // Product click from the card, forwarded as the listener's onProductClick.
        listener.onProductClick(position, product, fromWaysToBuy)
    }

    /**
     * View all items.
     */
    override fun viewAllItems() {
        // View-all request, forwarded without arguments.
        listener.viewAllItems()
    }

    /**
     * The holder may report a null coupon id; only non-null ids reach the listener, which takes a
     * non-null String.
     */
    override fun onCouponViewDetailClick(couponId: String?) {
        // A null id makes the call a no-op.
        couponId?.let(listener::onCouponViewDetailClick)
    }

    /**
     * Must-buy detail clicks take the same path as an item press: only product rows, turned into
     * listItemClicked.
     */
    override fun onMustBuyViewDetailClick(position: Int) = onItemPressed(position)

    override fun onMaxQuantityReached() {}
}
