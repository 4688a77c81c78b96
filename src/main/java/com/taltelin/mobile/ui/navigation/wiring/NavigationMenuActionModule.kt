package com.taltelin.mobile.ui.navigation.wiring

import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import dagger.Module
import dagger.Provides

/**
 * The menu action that the navigation screens are handed. NavigationMenuAction has no members yet,
 * so the app's one action is a plain instance of it.
 */
@Module
class NavigationMenuActionModule {
    @Provides
    fun provideNavigationMenuAction(): NavigationMenuAction = object : NavigationMenuAction {}
}
