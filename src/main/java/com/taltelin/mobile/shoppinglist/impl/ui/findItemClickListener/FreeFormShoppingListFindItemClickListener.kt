package com.taltelin.mobile.shoppinglist.impl.ui.findItemClickListener

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

/**
 * What a free-text list row reports: find the products that match its text, hide them again, or
 * put the chosen product in its place.
 */
interface FreeFormShoppingListFindItemClickListener {
    fun findItemFor(itemName: String, position: Int)

    fun hideSimilarItems(itemName: String)

    fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    )
}
