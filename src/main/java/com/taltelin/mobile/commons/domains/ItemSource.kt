package com.taltelin.mobile.commons.domains

/** Where an item of the item cache came from: the shopper's usual products. */
enum class ItemSource {
    Usuals,
}
