package com.taltelin.mobile.ui.navigation

import androidx.annotation.StringRes

/**
 * A menu entry that opens outside the app, titled [titleResId] (0: none).
 */
open class ExternalLink(
    val navigationItem: NavigationItem,
    @StringRes val titleResId: Int
) : NavItem by navigationItem
