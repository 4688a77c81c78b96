/*
 * Declares builders for shopping list fragments, including sort and map variants, plus a dialog
 * variant that takes a FragmentManager.
 */
package com.taltelin.mobile.shoppinglist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

interface ShoppingListFragmentProvider {

    fun buildShoppingListFragment(): Fragment

    fun buildShoppingListSortFragment(): Fragment

    fun buildShoppingListFragmentForMap(): Fragment

    /**
     * Unlike the other builders it returns nothing; omitted itemToBeAdded, onComplete and
     * handleAction default to null or to callbacks that do nothing.
     */
    fun buildShoppingListDialogFragment(
        fragmentManager: FragmentManager,
        itemToBeAdded: ItemActionData? = null,
        onDataSetChange: () -> Unit,
        onComplete: () -> Unit = {},
        handleAction: (position: Int, quantity: Int, itemAction: ItemAction, ModalityType: ModalityType) -> Unit = { _, _, _, _ -> }
    )
}
