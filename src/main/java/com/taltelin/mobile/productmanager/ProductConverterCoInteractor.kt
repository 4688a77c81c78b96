package com.taltelin.mobile.productmanager

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject

/** Turns catalog products into the cart products that lists and order details show. */
class ProductConverterCoInteractor @Inject constructor() {

    fun run(products: List<EnrichedProduct>): List<CartProduct> =
        products.map { it as? CartProduct ?: CartProduct(it) }
}
