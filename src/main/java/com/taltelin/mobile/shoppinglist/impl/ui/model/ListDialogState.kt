package com.taltelin.mobile.shoppinglist.impl.ui.model

/**
 * The different states that result in specific dialogs being shown
 */
sealed class ListDialogState {
    /**
     * Class describing which dialog to show
     */
    data class ShowListDialog(
        val type: DialogType,
        val shoppingListName: String = ""
    ) : ListDialogState()
}
