/*
 * One flag per list menu option; equality and copy cover all six flags.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

data class MenuOptionVisibilityConfig(
    val enablePrint: Boolean,
    val enableShare: Boolean,
    val enableSort: Boolean,
    val showUncheckAll: Boolean,
    val showRemoveCompletedItems: Boolean,
    val showDeleteList: Boolean,
)
