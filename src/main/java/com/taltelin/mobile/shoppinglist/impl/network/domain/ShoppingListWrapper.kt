package com.taltelin.mobile.shoppinglist.impl.network.domain

import androidx.annotation.VisibleForTesting

/**
 * Wrapper for the data sent with ShoppingList create and update operations.
 */
@VisibleForTesting
sealed class ShoppingListWrapper {

    /**
     * Configuration for creating a new shopping list.
     *
     * @property name list name.
     * @property activeList if list is default for user.
     */
    data class CreateShoppingList(val name: String, val activeList: Boolean) : ShoppingListWrapper()

    /**
     * Configuration for updating a shopping list.
     */
    data class UpdateShoppingList(val name: String, val versionKey: String) : ShoppingListWrapper()
}
