package com.taltelin.mobile.storeordering.model

/** A store's order-ahead menu: its departments and its items. */
data class Menu(
    val itemCategories: List<ItemCategory>,
    val items: List<Item>
)
