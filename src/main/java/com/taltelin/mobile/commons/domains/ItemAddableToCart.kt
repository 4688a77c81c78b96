package com.taltelin.mobile.commons.domains

/**
 * Something that can be put in the cart: the product it holds (none for a free-text entry) and
 * how many of it.
 */
interface ItemAddableToCart {
    val containedProduct: EnrichedProduct?
    var quantity: Int
}
