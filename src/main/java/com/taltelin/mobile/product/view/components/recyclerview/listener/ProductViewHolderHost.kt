/*
 * Combines five ProductViewHolder listener interfaces into one type and gives each override here
 * an empty body. A screen can pass one object to every listener slot and override only the
 * callbacks it handles.
 */
package com.taltelin.mobile.product.view.components.recyclerview.listener

import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Implement this interface for access to all listener implementations in
 * one class
 */
interface ProductViewHolderHost :
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ViewOptionsListener,
    ProductViewHolder.TotalCartQuantityListener,
    ProductViewHolder.ItemActionListener,
    ProductViewHolder.ItemListActionListener {
    /**
     * The press callbacks in this file all receive only the row position.
     */
    override fun onItemPressed(position: Int) { }

    override fun onViewOptionsPressed(position: Int) { }

    override fun onTotalCartQuantityPressed(position: Int) { }

    override fun onMaxQuantityReached() { }

    /**
     * By default the action is dropped, so the cart quantity, action and modality go unused unless
     * an implementer overrides this.
     */
    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction,
        modalityType: ModalityType
    ) { }

    /**
     * The null default means no updated ProductViewModel is returned for the row at this position.
     */
    override fun updateListQuantity(position: Int): ProductViewModel? {
        return null
    }
}
