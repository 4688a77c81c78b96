package com.taltelin.mobile.storeordering.model

/** A department of a store's order-ahead menu and the sub-categories it holds. */
data class ItemCategory(
    val name: String,
    val itemSubCategories: List<ItemSubCategory>
) {
    /** The department's picture: its first sub-category's. */
    val imageUrl: String get() = itemSubCategories.firstOrNull()?.imageUrl.orEmpty()

    val itemCategoryIds: List<String> get() = itemSubCategories.map { it.id }
}

/** A sub-category of an order-ahead department, which the menu's items point at by id. */
data class ItemSubCategory(
    val id: String,
    val name: String,
    val imageUrl: String
)
