package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

/**
 * Asks for quotes for the cart's [products] at the [locale] (an address or a store location).
 */
data class QuoteRequest(
    @Expose val locale: LocaleWrapper,
    @Expose val products: List<QuoteRequestItem>,
    @Expose val productsInCart: List<QuoteProductInCart>
)

/**
 * A product to quote, by UPC and product id, with what decides how it may be fulfilled.
 */
data class QuoteRequestItem(
    @Expose val upc: String?,
    @Expose val productId: String?,
    @Expose val product: QuoteProductWrapper
)

/**
 * A cart line to quote: its UPC, the ship offer it was added under and its quantity.
 */
data class QuoteProductInCart(
    @Expose val upc: String?,
    @Expose val offerId: String?,
    @Expose val quantity: Int
)
