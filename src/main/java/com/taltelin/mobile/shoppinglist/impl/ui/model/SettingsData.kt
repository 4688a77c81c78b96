/*
 * Holds one shopping list together with flags saying which settings controls are enabled.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

data class SettingsData(
    var isLoading: Boolean,
    var isActiveList: Boolean,
    val shoppingList: ShoppingList,
    val enableActiveListSwitch: Boolean,
    val enableDeleteButton: Boolean,
    val enableShareButton: Boolean,
    val enablePrint: Boolean,
    val enableRemoveAll: Boolean
)
