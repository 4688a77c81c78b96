package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.interactor.DidYouForgetAdapterHost

/**
 * Seasonal item adapter
 *
 * Functions: Adapter for seaonal items
 *
 * @constructor Create Seasonal item adapter
 */
class SeasonalItemAdapter(
    private var modalityType: ModalityType,
    private val didYouForgetAdapterHost: DidYouForgetAdapterHost,
    private val productCardBuilder: ProductCardBuilder
) : ListAdapter<CartProduct, EnrichedProductViewHolder>(CART_PRODUCT_COMPARATOR), ProductViewHolder.ItemActionListener {
    /**
     * On create view holder
     *
     * Function: Creates EnrichedProductViewHolder and uses shopping list
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EnrichedProductViewHolder =
        productCardBuilder.getEnriched(parent) {
            // Each card is created for the shopping list, and its item actions are sent back to
            // this adapter.
            useShoppingList()
            withItemActionListener(this@SeasonalItemAdapter)
        }

    /**
     * On bind view holder
     *
     * Function: Grabs seasonal items according to position
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(
        holder: EnrichedProductViewHolder,
        position: Int
    ) {
        // The item is taken from the list most recently given to submitList.
        val didYouForgetItem = getItem(position)
        didYouForgetItem?.let { item ->
            holder.bindItem(
                item,
                item.getProductViewModel(modalityType),
                false
            )
            // The delete icon is hidden after binding, so a recycled card never shows it here.
            holder.hideDeleteIcon()
        }
    }

    /**
     * Item action
     *
     * Function: Gets item action according to position
     *
     * @param cartQty
     * @param position
     * @param itemAction
     * @param modalityType
     */
    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction?,
        modalityType: ModalityType?
    ) {
        // The host receives the item at this position, together with the quantity and modality
        // reported by the card.
        getItem(position)?.let { item ->
            didYouForgetAdapterHost.itemAction(item, position, cartQty, modalityType, itemAction)
        }
    }

    /**
     * Max quantity reached
     *
     * Function: called max quantity is reached
     *
     */
    override fun onMaxQuantityReached() {
    }

    companion object {
        /**
         * Two entries with the same upc are treated as one product. Equality decides whether its
         * row needs rebinding.
         */
        private val CART_PRODUCT_COMPARATOR = object : DiffUtil.ItemCallback<CartProduct>() {
            override fun areItemsTheSame(
                oldItem: CartProduct,
                newItem: CartProduct
            ): Boolean = oldItem.upc == newItem.upc

            override fun areContentsTheSame(
                oldItem: CartProduct,
                newItem: CartProduct
            ): Boolean = oldItem == newItem
        }
    }
}
