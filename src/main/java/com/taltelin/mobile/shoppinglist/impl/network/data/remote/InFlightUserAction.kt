package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

/**
 * Wrapper that processes items to be updated, inserted, or deleted in
 * [InFlightChanges]
 */
@StabilityInferred(parameters = 0)
data class InFlightUserAction(
    val shoppingListItem: ShoppingListItem,
    val action: Int
)
