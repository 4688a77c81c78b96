/*
 * A closed set of detail-page states; only ReloadDetails carries data, the shopping list to show
 * again, and every other state is a singleton object.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

sealed class DetailPageState {
    data class ReloadDetails(val shoppingList: ShoppingList): DetailPageState()
    object MoveToListLibrary : DetailPageState()
    object MoveToSortList : DetailPageState()
    object None : DetailPageState()
    object Loaded : DetailPageState()
    object Loading : DetailPageState()
}
