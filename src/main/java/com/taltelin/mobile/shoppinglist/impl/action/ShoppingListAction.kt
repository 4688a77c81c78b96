package com.taltelin.mobile.shoppinglist.impl.action

import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import java.util.Date

/**
 * Every action sent from the shopping list ViewModel is one of these cases. Because the class is
 * sealed, a `when` over it can cover every case without an else branch, and adding a case makes
 * such a `when` fail to compile until the case is handled. Cases with no payload are singleton
 * objects. Data class cases compare by value, so two actions with equal payloads are equal. Error
 * dialog titles and bodies are string resource IDs, while its button texts are ready strings.
 */
sealed class ShoppingListAction {

    /**
     * The user requested to rename the shopping list.
     */
    object RenameShoppingList : ShoppingListAction()

    /**
     * The user requested to delete the active shopping list.
     */
    object DeleteActiveShoppingList : ShoppingListAction()

    /**
     * The user requested to print the active shopping list.
     */
    object PrintShoppingList : ShoppingListAction()

    /**
     * The user requested to share the active shopping list.
     */
    data class ShareShoppingList(val shareList: ShoppingListShare) : ShoppingListAction()

    /**
     * The user requested to remove all checked items from the shopping list.
     */
    object RemoveCheckedItems : ShoppingListAction()

    /**
     * The ViewModel should navigate to the sort activity.
     */
    object NavigateToSort : ShoppingListAction()

    /**
     * The ViewModel should navigate to the user's shopping list.
     */
    object NavigateToList : ShoppingListAction()

    /**
     * The ViewModel should navigate to the weekly ad product details.
     */
    data class NavigateToWeeklyAdDetails(
        val weeklyAdItem: ShoppingListWeeklyAdProjection,
        val position: Int
    ) : ShoppingListAction()

    /**
     * The ViewModel should navigate the product details page.
     */
    data class NavigateToProductDetails(
        val shoppingListItem: ShoppingListItem,
        val position: Int
    ) : ShoppingListAction()

    /**
     * Display a snack bar about expired items for the given date.
     */
    data class ShowExpiredItemSnackBar(val expiredDate: Date) : ShoppingListAction()

    /**
     * The user deleted a product and can undo their action.
     */
    data class ShowDeleteSnackBar(val item: ShoppingListItem) : ShoppingListAction()

    /**
     * The user should be shown the price disclaimer alert.
     */
    object ShowPriceDisclaimer : ShoppingListAction()

    /**
     * The view should display associated UI when the move-to-cart process has completed.
     */
    data class ShowMoveToCartResultDialog(val itemsCount: Pair<Int, Int>) : ShoppingListAction()

    /**
     * The view should display an error dialog with the provided parameters.
     */
    data class ShowErrorDialog(
        @StringRes val errorTitle: Int,
        @StringRes val errorBody: Int,
        val okButtonText: String,
        val cancelButtonText: String
    ) : ShoppingListAction()

    /**
     * The shopping list should refresh its contents.
     */
    object RefreshList : ShoppingListAction()

    /**
     * Navigates to the product search activity of the shopping list.
     */
    object NavigateToSearchActivity : ShoppingListAction()

    /**
     * Open map tab for the given list
     */
    data class OpenMapTab(val list: ShoppingList) : ShoppingListAction()
}
