/*
 * Supplies an argument-free NavDirections for the sort action; the private constructor blocks
 * instances, so callers use the companion function.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.shoppinglist.impl.R

class ShoppingListFragmentDirections private constructor() {
    companion object {
        fun navigateToSort(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_sort)
    }
}
