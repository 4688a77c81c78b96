package com.taltelin.mobile.settings.wiring

import android.content.Intent
import com.taltelin.mobile.settings.ui.SettingsActivity
import com.taltelin.mobile.ui.navigation.Groups
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.R
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.navigation.strategies.NewTaskLaunchStrategyFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The navigation menu's settings entry (key, group, rank and title as the drawer's settings item
 * gives them): it opens the settings screen.
 */
@Module
class SettingsNavigationMenuModule {

    @Provides
    @IntoSet
    fun provideSettingsEntry(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(SETTINGS, Groups.APP, 0, R.string.side_menu_settings)

    @Provides
    @IntoSet
    fun provideSettings(launcherFactory: NewTaskLaunchStrategyFactory): NavItem =
        NavigationItem(SETTINGS, launcherFactory.get { Intent(it, SettingsActivity::class.java) })

    companion object {
        const val SETTINGS = "SETTINGS"
    }
}
