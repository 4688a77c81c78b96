/*
 * Returns the personalization products as the cart products for ListDetailsViewModel.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.commons.domains.CartProduct

internal suspend fun ListDetailsViewModel.cartProductsState(): List<CartProduct> {
    return personalizationAction.getPersonalizationProducts()
}
