/*
 * A fixed set of three inventory kinds: CART, LIST and ORDER.
 */
package com.taltelin.mobile.model

enum class InventoryType {
    CART,
    LIST,
    ORDER
}
