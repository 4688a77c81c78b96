/*
 * Picks and switches the active shopping list on top of ShoppingListDAO. activeList falls back in
 * this order: the active row, then the first row by name, then a newly inserted list marked
 * default and active, and finally an unsaved empty ShoppingList.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema

import javax.inject.Inject

internal open class ShoppingListDAOHelper @Inject constructor(
    private val shoppingListDAO: ShoppingListDAO
) {

    val activeList: ShoppingList get() {
        return findActiveList()
            ?: findFirst()
            ?: createActiveAndDefault()
            ?: ShoppingList()
    }

    /**
     * If no row has this id, nothing changes.
     */
    fun setActiveList(shoppingListId: String) {
        shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria(shoppingListId = shoppingListId))?.let {
            // The active flag is cleared on every row before the chosen row is saved. In the
            // reverse order the clear would also reset the chosen row.
            clearActiveList()
            it.activeList = true
            shoppingListDAO.update(it)
        }
    }

    private fun createActiveAndDefault(): ShoppingList? {
        return shoppingListDAO.create(ShoppingList().apply {
            defaultList = true
            activeList = true
        })
    }

    private fun findActiveList(): ShoppingList? {
        return shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria(isActive = true))
    }

    private fun findFirst(): ShoppingList? {
        return shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria.EMPTY)
    }

    private fun clearActiveList() {
        shoppingListDAO.updateAll(
            hashMapOf(
                ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST to 0
            )
        )
    }
}
