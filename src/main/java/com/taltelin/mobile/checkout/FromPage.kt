/*
 * Enumerates three source pages: cart, address book and store selector.
 */
package com.taltelin.mobile.checkout

enum class FromPage {
    CART,
    ADDRESS_BOOK,
    STORE_SELECTOR
}
