/*
 * Adapts an untyped upstream flow to item lists. Each value arriving here is taken as a list of
 * ShoppingListItemDetail, converted with toShoppingListItems, and then passed to the wrapped
 * collector.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItems

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveListItemsCollector(
    private val collector: FlowCollector<List<ShoppingListItem>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val list = (value as List<ShoppingListItemDetail>).toShoppingListItems()
        collector.emit(list)
    }
}
