package com.taltelin.mobile.cart.utils

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.preferences.TaltelinPreferencesManager

/**
 * The cart's ids and counts as screens read them: the id of each basket that the carts service
 * gave last (kept in the app's preferences, so that it outlives the app), and the units of a list
 * of cart items.
 */
object CartUtils {

    /** The id of the basket of [basketType] that the carts service gave last, or "". */
    @JvmStatic
    fun getBasketId(basketType: BasketType, preferencesManager: TaltelinPreferencesManager): String =
        preferencesManager.getString(basketIdKey(basketType), "")

    @JvmStatic
    fun setBasketId(basketType: BasketType, basketId: String, preferencesManager: TaltelinPreferencesManager) =
        preferencesManager.setString(basketIdKey(basketType), basketId)

    /** The number of units of [cartItems]. */
    @JvmStatic
    fun getCartQuantity(cartItems: List<CartItem>): Int = cartItems.sumOf { it.cartQuantity }

    private fun basketIdKey(basketType: BasketType) = "cart_basket_id_${basketType.name}"
}
