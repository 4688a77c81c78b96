package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

/**
 * What a list item still has to send to the server; stored by [value].
 */
enum class ShoppingListItemSyncAction(val value: Int) {
    SYNCED(0),
    ADD(1),
    UPDATE(2),
    DELETE(3),
    CHECK_ITEM(4);

    companion object {
        /** An unknown value reads as [SYNCED]. */
        @JvmStatic
        fun fromInt(value: Int): ShoppingListItemSyncAction =
            entries.firstOrNull { it.value == value } ?: SYNCED
    }
}
