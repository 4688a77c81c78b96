package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.loadImageNoCaching
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.view.R
import com.taltelin.mobile.yellowtag.ui.adapter.EmptyViewHolder

/**
 *  Adapter for the weekly ad item qualifying products
 *
 *  @param shoppingListWeeklyAdItem a model class containing a weekly ad item object and an associated shopping list count
 *  @param cartProducts a list of products associated to a weekly ad item
 *  @param isAuthenticated true if the user is authenticated
 *  @param listener listener for different actions to be called in the bind() method of the view holders
 *  @param modalityType modalityType
 *  @param isShipSelected true if the modality is Ship
 *  @param isQualifyingProductsEnabled true if qualifying products are shown
 *  @param isLoading true while qualifying products are loading
 *  @param activeModalityType current active modality
 *  @param userManagerComponent TaltelinUserManagerComponent
 *  @param configurationComponent ConfigurationComponent
 *  @param isOcadoMarketOnly ocado market only
 *  @param abacus Abacus
 *  @param configurationManager ConfigurationManager to get config
 */
internal class WAItemQualifyingProductAdapter(
    var shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem?,
    cartProducts: List<CartProduct>,
    val listener: WAItemQualifyingProductActionListener,
    val modalityType: ModalityType,
    val userManagerComponent: TaltelinUserManagerComponent,
    val configurationComponent: ConfigurationComponent,
    var isLoading: Boolean = true,
    isAuthenticated: Boolean = true,
    private val isShipSelected: Boolean = false,
    private val isQualifyingProductsEnabled: Boolean = false,
    private val activeModalityType: ModalityType?,
    private val isOcadoMarketOnly: Boolean = false,
    private val abacus: Abacus,
    private val configurationManager: ConfigurationManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ProductViewHolder.ItemActionListener, ProductViewHolder.ItemPressListener {

    /**
     * listener for different actions to be called in the bind() method of the view holders
     */
    interface WAItemQualifyingProductActionListener {

        /**
         * onItemAction click action listener regarding child view clicks
         * @param cartQuantity cart quantity
         * @param position item position
         * @param itemAction the action performed on the item
         * @param modalityType modality ( PIckup or Ship )
         *
         */
        fun onItemAction(cartQuantity: Int, position: Int, itemAction: ItemAction, modalityType: ModalityType)

        /**
         * onProductClick click action listener regarding child view clicks
         * @param position clicked item position
         */
        fun onProductClick(position: Int)

        /**
         * Weekly ad item action - Adding or removing an item to the shopping list
         *
         * @param position the item position
         * @param weeklyAdItem The item to add to shopping list
         * @param action The stepper action
         * @param quantity The new quantity of the item on the shopping list
         */
        fun onWeeklyAdItemAction(
            position: Int,
            weeklyAdItem: WeeklyAdItem,
            action: KdsStepper.StepperAction,
            quantity: Int
        )
        /**
         * the listener when a sign-in click is made from the  sign-in button.
         */
        fun onSignInClick()
    }

    /**
     * the  weekly ad qualifying product list
     */
    var cartProducts: List<CartProduct> = cartProducts
        set(value) {
            val previousCount = itemCount
            field = value
            // Rows kept are rebound; rows past the shorter count are inserted or removed.
            notifyItemRangeChanged(1, minOf(previousCount, itemCount) - 1)
            if (itemCount > previousCount) notifyItemRangeInserted(previousCount, itemCount - previousCount)
            else notifyItemRangeRemoved(itemCount, previousCount - itemCount)
        }

    /**
     * Updates whether or not the user is authenticated
     */
    var isAuthenticated: Boolean = isAuthenticated
        set(value) {
            field = value
            // The header is the row that shows auth-dependent controls, so only position 0 is
            // refreshed.
            notifyItemChanged(0)
        }

    init {
        // Stable ids make RecyclerView rely on getItemId, so ids must stay consistent for the same
        // row between updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.weekly_ad_detail_header -> {
                DealHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.weekly_ad_detail_header, parent, false)
                )
            }
            R.layout.weekly_ad_products_loading -> {
                LoadingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.weekly_ad_products_loading, parent, false)
                )
            }
            ProductViewHolder.ITEM_VIEW_TYPE_PRODUCT -> {
                // Press and action callbacks from product rows come back to this adapter, which
                // forwards them to listener.
                WAItemQualifyingProductViewHolder.Builder(
                    userManagerComponent,
                    configurationComponent,
                    parent,
                    isOcadoMarketOnly,
                    abacus,
                    configurationManager
                )
                    .withItemPressListener(this)
                    .withItemActionListener(this)
                    .excludeMostRelevantCoupons()
                    .create()
            }
            R.layout.weekly_ad_qfp_zero_state -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.weekly_ad_qfp_zero_state, parent, false)
                )
            }
            else -> {
                // Only the four view types returned by getItemViewType are expected here.
                throw IllegalArgumentException("Unrecognized view type: $viewType")
            }
        }
    }

    /**
     * Row count for the list: one header row plus the rows below it. While loading, a single
     * loading row follows the header only for signed-in users with qualifying products enabled.
     * Once loaded, every cart product gets its own row, or none gives the zero-state row. For
     * example, 3 loaded products give 4 rows, with product i at position i + 1.
     */
    override fun getItemCount(): Int {
        return if (isLoading) {
            if (isAuthenticated && isQualifyingProductsEnabled) {
                2
            } else {
                1
            }
        } else {
            if (isQualifyingProductsEnabled) {
                maxOf(cartProducts.size, 1) + 1
            } else {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder, is EmptyViewHolder -> { }
            is WAItemQualifyingProductViewHolder -> {
                // Position 0 is the header, so products start at position 1. getOrNull leaves the
                // row unbound instead of throwing when the position falls outside the current
                // list.
                cartProducts.getOrNull(position - 1)?.let {
                    // With no active modality, the row binds against the default modality type.
                    holder.bind(it, activeModalityType ?: ModalityType.defaultModalityType)
                }
            }
            is DealHeaderViewHolder -> {
                holder.bind(
                    shoppingListWeeklyAdItem,
                    isAuthenticated,
                    isShipSelected,
                    isQualifyingProductsEnabled,
                    listener
                )
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header always takes position 0, whatever the loading or auth state.
            position == 0 -> R.layout.weekly_ad_detail_header
            // This check runs before the empty-list check, so the loading row is shown while
            // cartProducts is still empty.
            isLoading && isQualifyingProductsEnabled -> R.layout.weekly_ad_products_loading
            cartProducts.isEmpty() -> R.layout.weekly_ad_qfp_zero_state
            else -> ProductViewHolder.ITEM_VIEW_TYPE_PRODUCT
        }
    }

    /**
     * The position is forwarded unchanged. It counts the header row, so the product index is
     * position - 1.
     */
    override fun onItemPressed(position: Int) {
        listener.onProductClick(position)
    }

    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction, modalityType: ModalityType) {
        // The changed row is rebound first, then the action is passed to the outer listener.
        notifyItemChanged(position)
        listener.onItemAction(cartQty, position, itemAction, modalityType)
    }

    override fun onMaxQuantityReached() {
        // not implemented
    }

    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            -1
        } else if (cartProducts.isNullOrEmpty()) {
            super.getItemId(position)
        } else {
            // The id comes from the product's hashCode, offset by one for the header. A product
            // that hashes the same keeps the same stable id across list updates.
            cartProducts[position - 1].hashCode().toLong()
        }
    }

    private class DealHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val weeklyAdItemThumbnail: ImageView =
            itemView.findViewById(R.id.weekly_ad_item_thumbnail)
        private val weeklyAdItemPrice: TextView = itemView.findViewById(R.id.weekly_ad_item_price)
        private val weeklyAdItemTitle: TextView = itemView.findViewById(R.id.weekly_ad_item_title)
        private val weeklyAdItemDescription: TextView =
            itemView.findViewById(R.id.weekly_ad_item_description)
        private val weeklyAdItemDateRange: TextView =
            itemView.findViewById(R.id.weekly_ad_item_date_range)
        private val weeklyAdItemAvailability: TextView =
            itemView.findViewById(R.id.weekly_ad_item_availability)
        private val addToListGroup: View = itemView.findViewById(R.id.add_to_list_group)
        private val addToList: KdsStepper = itemView.findViewById(R.id.add_to_list_stepper)
        private val signIn: Button = itemView.findViewById(R.id.weekly_ad_item_sign_in_button)
        private val weeklyAdQpHeader: AppCompatTextView = itemView.findViewById(R.id.weekly_ad_qp)

        /**
         * Binds the weekly ad header data based on [shoppingListWeeklyAdItem]
         */
        @Suppress("LongParameterList")
        fun bind(
            shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem?,
            isAuthenticated: Boolean,
            isShipSelected: Boolean,
            isQualifyingProductsEnabled: Boolean,
            actionListener: WAItemQualifyingProductActionListener
        ) {
            weeklyAdItemThumbnail.loadImageNoCaching(shoppingListWeeklyAdItem?.weeklyAdItem?.thumbnailFile)
            weeklyAdItemPrice.text = shoppingListWeeklyAdItem?.weeklyAdItem?.priceString.orEmpty()
            // With no item yet, the title shows a loading placeholder built from the item-details
            // title.
            weeklyAdItemTitle.text =
                shoppingListWeeklyAdItem?.weeklyAdItem?.title
                    ?: itemView.context.getString(
                        R.string.common_loading_template,
                        itemView.context.getString(R.string.circular_item_details_title)
                    )
            // The date range needs the item's start and end dates, so it is hidden until an item
            // is present.
            if (shoppingListWeeklyAdItem == null) {
                weeklyAdItemDateRange.gone()
            } else {
                weeklyAdItemDateRange.visible()
                weeklyAdItemDateRange.text = DateTimeUtil.formatDateRange(shoppingListWeeklyAdItem.weeklyAdItem.startDate, shoppingListWeeklyAdItem.weeklyAdItem.endDate)
            }
            weeklyAdItemDescription.text = shoppingListWeeklyAdItem?.weeklyAdItem?.description
            // The availability text is only set when Ship is selected. Otherwise it keeps whatever
            // text the view already has.
            if (isShipSelected) {
                weeklyAdItemAvailability.setText(R.string.offer_unavailable_ship)
            }
            if (shoppingListWeeklyAdItem != null) {
                addToList.quantity = shoppingListWeeklyAdItem.shoppingListCount
                addToListGroup.visible()
                // Exactly one of the stepper and the sign-in button is visible: the stepper for
                // signed-in users, the button for everyone else.
                addToList.visibility = if (isAuthenticated) View.VISIBLE else View.GONE
                signIn.visibility =
                    if (isAuthenticated) View.GONE else View.VISIBLE
                signIn.setSafeOnClickListener {
                    actionListener.onSignInClick()
                }
                // The listener captures this bind's weekly ad item. The position is read when the
                // quantity changes, not when the row is bound.
                addToList.registerListener(object : KdsStepper.Listener {
                    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                        actionListener.onWeeklyAdItemAction(
                            adapterPosition,
                            shoppingListWeeklyAdItem.weeklyAdItem,
                            stepperAction,
                            quantity
                        )
                    }
                })
            } else {
                // With no item, the whole add-to-list group is hidden, including the sign-in
                // button.
                addToListGroup.gone()
            }
            // The qualifying-products heading uses the same condition that adds the loading row in
            // getItemCount.
            weeklyAdQpHeader.visibility = if (isAuthenticated && isQualifyingProductsEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a static layout and has no data to bind.
     */
    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
