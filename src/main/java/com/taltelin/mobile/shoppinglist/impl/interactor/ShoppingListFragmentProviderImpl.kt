/*
 * Builds the shopping list fragments for callers that only know the provider interface, with each
 * method delegating to a factory on the fragment class. The two list fragment variants differ only
 * in the true argument passed for the map case. The dialog method returns nothing because it shows
 * the create-list dialog itself through the supplied fragment manager.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor

import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ItemActionData
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSortFragment
import javax.inject.Inject

class ShoppingListFragmentProviderImpl @Inject constructor() : ShoppingListFragmentProvider {

    override fun buildShoppingListFragment(): ShoppingListFragment {
        return ShoppingListFragment.newInstance()
    }

    override fun buildShoppingListFragmentForMap(): ShoppingListFragment {
        return ShoppingListFragment.newInstance(true)
    }

    override fun buildShoppingListSortFragment(): ShoppingListSortFragment {
        return ShoppingListSortFragment.newInstance()
    }

    override fun buildShoppingListDialogFragment(
        fragmentManager: FragmentManager,
        itemToBeAdded: ItemActionData?,
        onDataSetChange: () -> Unit,
        onComplete: () -> Unit,
        handleAction: (Int, Int, ItemAction, ModalityType) -> Unit
    ) {
        // The callbacks are forwarded in a different order from this method's parameters, with
        // handleAction before onComplete, so both lists must be kept in step when either one
        // changes.
        CreateNewShoppingListFragment.showDialog(
            fragmentManager,
            itemToBeAdded,
            onDataSetChange,
            handleAction,
            onComplete
        )
    }
}
