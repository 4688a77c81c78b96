package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ProductDetailEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ShoppingListItemEntity

/**
 * An item row with the product detail row of its upc (null for other items or an unknown product).
 */
data class ShoppingListItemDetail(
    val shoppingListItemEntity: ShoppingListItemEntity,
    val productDetail: ProductDetailEntity? = null
)
