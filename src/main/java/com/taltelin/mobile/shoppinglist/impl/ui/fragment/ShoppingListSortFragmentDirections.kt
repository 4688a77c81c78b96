/*
 * Gives the navigation action from the sort screen back to the list; the private constructor
 * leaves only the companion factory.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.shoppinglist.impl.R

class ShoppingListSortFragmentDirections private constructor() {
companion object {
    fun navigateToList(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_list)
}
}
