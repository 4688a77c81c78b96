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
 * Recent item adapter
 *
 * Function: Show cart actions for recent items
 *
 * @constructor Create Recent item adapter
 */
class RecentItemAdapter(
    private var modalityType: ModalityType,
    private val didYouForgetAdapterHost: DidYouForgetAdapterHost,
    private val productCardBuilder: ProductCardBuilder
) : ListAdapter<CartProduct, EnrichedProductViewHolder>(CART_PRODUCT_COMPARATOR), ProductViewHolder.ItemActionListener {
    /**
     * On create view holder
     *
     * Functions: Creates EnrichedProductViewHolder and uses shopping list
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
            // Cards are built in shopping-list mode, and this adapter receives their item actions.
            useShoppingList()
            withItemActionListener(this@RecentItemAdapter)
        }

    /**
     * On bind view holder
     *
     * Function: Sets recent item to view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(
        holder: EnrichedProductViewHolder,
        position: Int
    ) {
        // getItem reads from the list last handed to submitList, after diffing has applied it.
        val didYouForgetItem = getItem(position)
        didYouForgetItem?.let { item ->
            holder.bindItem(
                item,
                item.getProductViewModel(modalityType),
                false
            )
            // This runs after bindItem, so the delete icon stays hidden whatever bindItem set.
            holder.hideDeleteIcon()
        }
    }

    /**
     * Item action
     *
     * Function: Gets item action and grabs modality type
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
        // cartQty and modalityType come from the card's callback, not from the adapter's own
        // modalityType.
        didYouForgetAdapterHost.itemAction(
            getItem(position),
            position,
            cartQty,
            modalityType,
            itemAction
        )
    }

    /**
     * Max quantity reached
     *
     * Function: Called when max quantity reached
     *
     */
    override fun onMaxQuantityReached() {
    }

    companion object {
        /**
         * Items count as the same product when their upc matches. Their contents count as
         * unchanged only when the objects are equal, so a change in any field rebinds the row.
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
