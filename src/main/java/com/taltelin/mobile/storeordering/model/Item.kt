package com.taltelin.mobile.storeordering.model

/** An item of a store's order-ahead menu: its catalog UPC and the sub-category it is listed in. */
data class Item(
    val id: String,
    val name: String,
    val upc: String,
    val itemSubCategoryId: String
)
