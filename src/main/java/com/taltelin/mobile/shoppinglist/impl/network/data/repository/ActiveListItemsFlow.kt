/*
 * Exposes a Flow<Any?> as a flow of item lists. Each collect call collects the source through a
 * new ActiveListItemsCollector, which converts every emission before passing it on.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveListItemsFlow(
    private val flow: Flow<Any?>
) : Flow<List<ShoppingListItem>> {

    override suspend fun collect(collector: FlowCollector<List<ShoppingListItem>>) {
        flow.collect(ActiveListItemsCollector(collector))
    }
}
