package com.taltelin.mobile.shoppinglist.impl.ui.model

/**
 * Which type of list dialog is to be shown
 */

enum class DialogType {
    /**
     * Creating from the cart has its own value, apart from CREATE_LIST.
     */
    CREATE_LIST, REMOVE_ALL_ITEMS, DELETE_LIST, RENAME_LIST, DUPLICATE_LIST, CREATE_LIST_FROM_CART
}
