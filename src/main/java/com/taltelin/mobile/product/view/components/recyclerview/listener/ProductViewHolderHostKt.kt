/*
 * Adds a builder extension that registers one ProductViewHolderHost in each of the builder's
 * listener slots.
 */
@file:JvmName("ProductViewHolderHostKt")

package com.taltelin.mobile.product.view.components.recyclerview.listener

import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder

/** Takes the [ProductViewHolderHost] and sets it to all available listeners */
fun <T : ProductViewHolder.Builder<*>> ProductViewHolder.Builder<T>.withHost(
    host: ProductViewHolderHost
): ProductViewHolder.Builder<T> {
    withItemPressListener(host)
    withTotalCartQuantityListener(host)
    withViewOptionsListener(host)
    withItemActionListener(host)
    // The same host also goes into the cart item action slot.
    withCartItemActionListener(host)
    // Returning the builder lets further with* calls be chained.
    return this
}
