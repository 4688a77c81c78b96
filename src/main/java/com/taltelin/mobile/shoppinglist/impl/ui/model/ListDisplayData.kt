package com.taltelin.mobile.shoppinglist.impl.ui.model

import androidx.annotation.StringRes

/**
 * Display information for a list in the shopping list ui
 */
data class ListDisplayData(
    val listName: String,
    val isActive: Boolean,
    val enableSortOptions: Boolean,
    @StringRes val selectedSortOption: Int,
    val isCollapsedView: Boolean = true,
    val isAnyViewCollapsed: Boolean,
    val disableViewCollapseToggle: Boolean
)
