/*
 * Two item action scopes; ProductCarouselAdapterModel defaults to WITH_CART.
 */
package com.taltelin.mobile.model

enum class ItemActionScope {
    WITH_CART,
    WITH_LIST
}
