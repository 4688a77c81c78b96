/*
 * Closed set of UI action variants: singleton objects carry no payload, and data classes carry the
 * list, names, print data or dialog data the action needs. Because the class is sealed, a when
 * over these variants can be exhaustive without an else branch.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare

/**
 * Represents actions to be consumed by the UI.
 */
sealed class ListAction {
    /**
     * None is a single shared object, so checks against it need no fields.
     */
    object None : ListAction()

    data class ShowCreateDialog(val isFromCart: Boolean) : ListAction()

    data class ShowRenameDialog(val shoppingList: ShoppingList) : ListAction()

    data class ShowDuplicateDialog(val shoppingList: ShoppingList) : ListAction()

    data class ShowRemoveAllItemsDialog(val shoppingList: ShoppingList) : ListAction()

    data class ShowDeleteDialog(val shoppingList: ShoppingList) : ListAction()

    /**
     * Groups the list, its print items and the sort preference into one value.
     */
    data class PrintList(
        val shoppingList: ShoppingList,
        val printItems: List<DefaultPrintItem>,
        val sortPreference: ShoppingListSort
    ) : ListAction()

    data class DuplicateList(val duplicateListName: String) : ListAction()

    data class RenameList(val newListName: String) : ListAction()

    data class Share(val shoppingListShare: ShoppingListShare) : ListAction()

    data class CreateList(val listName: String, val fromCart: Boolean) : ListAction()

    data class ShowListError(val dialogData: DialogData) : ListAction()

    /**
     * The two counts are an unnamed Pair, so their order is set only by the code that builds and
     * reads it.
     */
    data class ShowAddAllToCartResultDialog(val itemsCount: Pair<Int, Int>) : ListAction()

    data class ShowWeeklyAdCleanUpDialog(val dialogData: DialogData) : ListAction()

    data class ShowMoveToCartDialog(val dialogData: DialogData) : ListAction()

    object OpenShopListSheet : ListAction()

    object NavigateToCart : ListAction()
}
