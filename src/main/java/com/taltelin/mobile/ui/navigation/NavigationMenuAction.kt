package com.taltelin.mobile.ui.navigation

import androidx.drawerlayout.widget.DrawerLayout

/**
 * The action that the navigation activities are handed for their menu: it fills their drawer.
 */
fun interface NavigationMenuAction {
    /** Puts the navigation menu in [drawerLayout], marking the entry [selectionId] (the screen's own). */
    fun setUpMenu(drawerLayout: DrawerLayout, selectionId: String?)
}
