/*
 * Models a free-text item with no product behind it; its name and its reference are kept equal.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

/**
 * A free-text list item; its name is its reference.
 */
class FreeformShoppingListItem(
    specialInstructions: String? = null,
    rowId: Int = 0,
    listId: Long = 0,
    name: String = "",
    isChecked: Boolean = false,
    quantity: Int = 1,
    syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.ADD,
    listItemId: String? = null
) : ShoppingListItem(specialInstructions, rowId, listId, isChecked, quantity, syncAction, listItemId) {

    override val itemType: ShoppingListItemType get() = ShoppingListItemType.FREEFORM

    /**
     * Setting the name also sets the reference, so a renamed item keeps the two matched.
     */
    override var name: String = name
        set(value) {
            field = value
            itemReferenceId = value
        }

    override var itemReferenceId: String = name
}
