package com.taltelin.mobile.ui.navigation.wiring

import com.taltelin.mobile.navigation.NavigationItemsModule
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.drawer.NavigationDrawer
import dagger.Module
import dagger.Provides

/**
 * The menu action that the navigation screens are handed: the navigation drawer, over the menu's
 * entries and the app's items that open them.
 */
@Module(includes = [NavigationMenuItemsModule::class, NavigationItemsModule::class])
class NavigationMenuActionModule {
    @Provides
    fun provideNavigationMenuAction(drawer: NavigationDrawer): NavigationMenuAction = drawer
}
