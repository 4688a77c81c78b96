package com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import kotlin.math.ceil

/**
 * What moving an order's items to the cart did: the products sent, the quantity added per UPC,
 * and the items whose line the cart did not take, with the quantity that was not added.
 */
internal class AddAllToCartResult(
    val movedProducts: List<CartProduct>,
    val addedQuantitiesMap: Map<String, Int>,
    val unresolvedItems: List<UnresolvedItem>?
) {
    class UnresolvedItem(val upc: String, val quantity: Int)
}

/**
 * Adds each item's purchased quantity (whole units, at least one) to what the [modalityType] cart
 * holds of its product.
 */
internal suspend fun CartHelper.moveAddableItemListToCart(
    items: List<OrderItem>,
    modalityType: ModalityType
): AddAllToCartResult {
    val moved = mutableListOf<CartProduct>()
    val added = mutableMapOf<String, Int>()
    val unresolved = mutableListOf<AddAllToCartResult.UnresolvedItem>()
    for (item in items) {
        val product = item.product ?: continue
        val quantity = ceil(item.quantity).toInt().coerceAtLeast(1)
        val inCart = getCartItemByUpcWithoutData(item.upc, modalityType)?.cartQuantity ?: 0
        product.setCartQuantity(inCart + quantity, modalityType)
        runCatching { addOrUpdateProductToCart(product, modalityType) }
            .onSuccess { moved += product }
            .onFailure { unresolved += AddAllToCartResult.UnresolvedItem(item.upc, quantity) }
        added[item.upc] = (added[item.upc] ?: 0) + quantity
    }
    return AddAllToCartResult(moved, added, unresolved.ifEmpty { null })
}
