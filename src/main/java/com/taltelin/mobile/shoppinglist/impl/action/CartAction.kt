/*
 * Declares cart operations for the shopping list: reading the basket ID, copying cart items for a
 * modality and store, filtering and moving items addable to cart, and counting cart items.
 */
package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId

interface CartAction {
  fun getBasketId(): String

  suspend fun copyCartItemsToList(
    modalityType: ModalityType,
    storeId: StoreId,
  )

  suspend fun <T : ItemAddableToCart> getItemsAddableToCart(items: List<T>): List<T>

  suspend fun <T : ItemAddableToCart> canItemsMoveToCart(itemsAddableToCart: List<T>): Boolean

  suspend fun <T : ItemAddableToCart> moveAddableItemsToCart(items: List<T>): Pair<List<T>, Int>

  suspend fun getCartItemsCount(): Int
}
