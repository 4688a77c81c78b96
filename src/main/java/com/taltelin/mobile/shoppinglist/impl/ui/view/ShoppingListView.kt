/*
 * Defines a closed set of view variants, each either a singleton object carrying no data or a data
 * class carrying its own fields. Because data classes compare by their fields, two variants built
 * from the same values are equal.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListDisplayData
import com.taltelin.mobile.util.Lce

/**
 * Being sealed, a when expression over these subclasses can be exhaustive without an else branch.
 */
sealed class ShoppingListView {

    object Loader : ShoppingListView()

    /**
     * isFirstHeader is a var, so changing it after construction also changes this header's
     * equality and hash code.
     */
    data class Header(
        val header: String = "",
        val isCompletedHeader: Boolean = false,
        val isUnavailableHeader: Boolean = false,
        var isFirstHeader: Boolean = false,
    ) : ShoppingListView()

    data class Product(
        val shoppingListItem: ShoppingListItem,
        val isCategorySort: Boolean,
        val isChecked: Boolean,
        val isCondensedView: Boolean,
        val expanded: Boolean = false
    ) : ShoppingListView()

    /**
     * nameAndSimilarItemsLce is reassignable, and its second element may be null.
     */
    data class FreeForm(
        val shoppingListItem: ShoppingListItem,
        val isChecked: Boolean,
        var nameAndSimilarItemsLce: Pair<String, Lce<List<CartProduct>>?>,
        val isCondensedView: Boolean
    ) : ShoppingListView()

    object ToaView : ShoppingListView()


    object EmptySpaceView : ShoppingListView()

    data class ListDetailsView(val listDisplayData: ListDisplayData) : ShoppingListView()

    object RemoveCompletedItemsView : ShoppingListView()

    object Completed : ShoppingListView()

    /**
     * With no arguments this gives zero quantity, a disabled cart and no products.
     */
    data class Empty(
        val cartQuantity: Int = 0,
        val isCartEnabled: Boolean = false,
        val cartProduct: List<CartProduct> = emptyList()
    ) :
        ShoppingListView()
}
