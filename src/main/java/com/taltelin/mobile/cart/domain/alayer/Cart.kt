package com.taltelin.mobile.cart.domain.alayer

import com.taltelin.mobile.cart.BasketType

/**
 * A basket as the carts service holds it: its id, its type and its lines.
 */
data class Cart(
    val id: String?,
    val basketType: BasketType?,
    val lineItems: List<CartLineItem>?,
)

/**
 * One line of a [Cart]: [quantity] of the product [upc] for one fulfillment type (such as
 * "CURBSIDE"), with what may be substituted for it and the shopper's instructions.
 */
data class CartLineItem(
    val upc: String?,
    val quantity: Int,
    val fulfillmentType: String?,
    val substitutionPolicy: SubstitutionPolicy? = null,
    val substitutionItems: List<String>? = null,
    val specialInstructions: String? = null,
)
