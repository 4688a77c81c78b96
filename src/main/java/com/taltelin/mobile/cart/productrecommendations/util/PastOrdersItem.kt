package com.taltelin.mobile.cart.productrecommendations.util

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Wrapper which holds CartProduct item.
 *
 * @property product cart product
 * @property position position of the product, if known
 */
data class PastOrdersItem(
    val product: CartProduct,
    val position: Int?
)
