package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

/**
 * The kind of a list item; stored by [value], which is the constant's name (the SQL reader reads it
 * back with valueOf).
 */
enum class ShoppingListItemType(val value: String) {
    PRODUCT("PRODUCT"),
    FREEFORM("FREEFORM"),
    WEEKLY_AD("WEEKLY_AD");

    companion object {
        /** An unknown value reads as [FREEFORM]. */
        @JvmStatic
        fun fromString(value: String?): ShoppingListItemType =
            entries.firstOrNull { it.value == value } ?: FREEFORM
    }
}
