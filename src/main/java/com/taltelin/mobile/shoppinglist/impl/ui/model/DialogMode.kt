package com.taltelin.mobile.shoppinglist.impl.ui.model

import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * Holds the title, positive button text and list name shown in the list name dialog,
 * and whether the dialog was opened from the cart
 */
sealed class DialogMode(
    @StringRes val positiveButtonText: Int,
    @StringRes val dialogTitle: Int,
    val listNameDisplay: String?,
    val fromCart: Boolean = false
) {
    /**
     * The current name fills the dialog. fromCart stays false.
     */
    class Rename(listName: String) :
        DialogMode(
            R.string.common_edit_list,
            R.string.rename_list_name,
            listName
        )

    class Duplicate(listName: String) :
        DialogMode(
            R.string.common_duplicate_list,
            R.string.name_new_list,
            listName
        )

    /**
     * No name to prefill, so listNameDisplay is null. forCart is kept as fromCart.
     */
    class Create(forCart: Boolean) :
        DialogMode(
            R.string.create_list,
            R.string.name_new_list,
            null,
            fromCart = forCart
        )
}
