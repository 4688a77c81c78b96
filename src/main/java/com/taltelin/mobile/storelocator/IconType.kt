/*
 * Lists five icon kinds: one generic store kind and four brand-specific kinds.
 */
package com.taltelin.mobile.storelocator

enum class IconType {
    STORE,
    AMOCO,
    BP,
    SHELL,
    WALGREENS,
}
