/*
 * Fixed toolbar button setups, each giving whether the button shows, an icon drawable and an
 * accessibility string resource.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.R

sealed class ToolbarButtonState(
    val shouldShowToolbarButton: Boolean,
    @DrawableRes val toolbarButtonResource: Int = R.drawable.kds_icons_plus,
    @StringRes val toolbarButtonResourceAccessibilityText: Int
) {
    object CreateList :
        ToolbarButtonState(
            true,
            R.drawable.kds_icons_plus,
            R.string.add_new_list_accessibility
        )

    object Settings :
        ToolbarButtonState(
            true,
            R.drawable.kds_icons_settings,
            R.string.list_settings_accessibility
        )

    /**
     * Hidden button that still carries the plus icon and add-list text, because every state must
     * supply a string resource.
     */
    object NoButton :
        ToolbarButtonState(
            false,
            R.drawable.kds_icons_plus,
            R.string.add_new_list_accessibility
        )
}
