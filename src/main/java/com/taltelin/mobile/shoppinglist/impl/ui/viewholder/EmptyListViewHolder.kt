/*
 * Shows an empty-list card with a horizontal product carousel and a view-all button, and passes
 * carousel events on to an EmptyViewListener. The constructor sets up the carousel once and hides
 * its container. bind reveals the container only when it gets products. The carousel adapter
 * reports back to this holder as its action listener, and each callback goes to the listener with
 * its arguments unchanged.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.ItemActionScope
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardEmptyListBinding
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * The empty view holder.
 */
@StabilityInferred(parameters = 0)
internal class EmptyListViewHolder(
    private val binding: CardEmptyListBinding,
    private val listener: EmptyViewListener,
    private val modalityType: ModalityType,
    private val listDetailsViewHolderAdapterViewPosition: Int
) : RecyclerView.ViewHolder(binding.root),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {
    companion object {
        const val TAG = "EMPTY_VIEW_HOLDER"
    }

    /**
     * Built on first access, which happens inside init after the constructor properties are
     * assigned. Passing this makes the holder receive the adapter's item actions and product
     * clicks.
     */
    private val rvAdapter by lazy {
        ProductCarouselAdapter(
            adapterModel = ProductCarouselAdapterModel(
                modalityType = modalityType,
                itemActionScope = ItemActionScope.WITH_LIST
            ),
            actionListener = this
        )
    }

    init {
        val layoutManager = LinearLayoutManager(
            /* context = */ binding.root.context,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ false
        )
        // Starts the carousel scrolled so that the given position sits 20 pixels from the start
        // edge.
        layoutManager.scrollToPositionWithOffset(
            /* position = */ listDetailsViewHolderAdapterViewPosition,
            /* offset = */ 20
        )

        binding.rvItems.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, updated items are redrawn in place rather than
                // cross-faded.
                supportsChangeAnimations = false
            }
            adapter = rvAdapter
            addItemDecoration(
                ItemOffsetDecoration(
                    context,
                    R.dimen.kds_size_0
                )
            )

            // Turning off nested scrolling stops the horizontal carousel from passing its scroll
            // on to an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
        // The carousel stays hidden until bind receives at least one product.
        binding.recyclerViewContainer.visibility = View.GONE
        // A tap on the action button asks the listener to show all items.
        binding.carouselActionButton.setSafeOnClickListener {
            listener.viewAllItems()
        }
    }

    /**
     * The empty view listener.
     */
    interface EmptyViewListener {
        /**
         * View all items.
         */
        fun viewAllItems()

        /**
         * On item action.
         *
         * @param position The position.
         * @param product The cart product.
         * @param itemAction The [ItemAction] that was selected.
         * @param qty The quantity.
         * @param modalityType The [ModalityType].
         */
        fun onItemAction(
            position: Int,
            product: CartProduct,
            itemAction: ItemAction,
            qty: Int,
            modalityType: ModalityType
        )

        /**
         * On product click.
         *
         * @param position The position.
         * @param product The cart product.
         * @param fromWaysToBuy Whether the product was clicked from ways to buy.
         */
        fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean)
    }

    /**
     * Binds the data to the view holder.
     *
     * @param cartProducts The list of items.
     */
    fun bind(
        cartProducts: List<CartProduct>
    ) {
        // An empty list changes neither the adapter nor the visibility. A holder that was shown
        // before therefore keeps its container visible with its earlier items.
        if (cartProducts.isNotEmpty()) {
            rvAdapter.setItems(cartProducts)
            binding.recyclerViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the adapter's position, product, action, quantity and modality type straight to the
     * listener.
     */
    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        listener.onItemAction(position, product, itemAction, qty, modalityType)
    }

    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        // Runs the interface's own handling first, then notifies the listener with the same
        // arguments.
        super.onProductClick(position, product, fromWaysToBuy)
        listener.onProductClick(position, product, fromWaysToBuy)
    }
}
