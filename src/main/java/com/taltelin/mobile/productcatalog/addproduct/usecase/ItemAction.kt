package com.taltelin.mobile.productcatalog.addproduct.usecase

/**
 * What a product card's control asks for: one more or one less in the cart or in the list, or
 * (for a list row) the check box toggled.
 */
enum class ItemAction {
    CART_INCREMENT,
    CART_DECREMENT,
    LIST_INCREMENT,
    LIST_DECREMENT,
    ENABLE,
}
