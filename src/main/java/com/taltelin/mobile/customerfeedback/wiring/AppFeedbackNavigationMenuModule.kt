/*
 * Adds the app feedback entry to two Dagger sets. One is a menu prototype that places it in the
 * APP group with its label. The other is a navigation item that pairs the same key with the launch
 * strategy and a visibility policy built for the AppFeedback configuration.
 */
package com.taltelin.mobile.customerfeedback.wiring

import com.taltelin.mobile.customerfeedback.AppFeedbackLaunchStrategy
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.ui.navigation.Groups
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.navigation.policies.ConfigurationManagerVisibilityPolicyFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The navigation menu's app feedback entry: it opens the app feedback form while the AppFeedback
 * toggle ("Show/Hide the AppFeedback menu item") is on.
 */
@Module
class AppFeedbackNavigationMenuModule {

    @Provides
    @IntoSet
    fun provideAppFeedbackEntry(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(APP_FEEDBACK, Groups.APP, 1, R.string.app_feedback_text2)

    @Provides
    @IntoSet
    fun provideAppFeedback(
        launchStrategy: AppFeedbackLaunchStrategy,
        visibilityFactory: ConfigurationManagerVisibilityPolicyFactory
    ): NavItem = NavigationItem(
        APP_FEEDBACK,
        launchStrategy,
        visibilityPolicy = visibilityFactory.get(NavigationConfigurations.AppFeedback)
    )

    companion object {
        // Both contributions use this key, so changing it here keeps the prototype and the item
        // matched.
        const val APP_FEEDBACK = "APP_FEEDBACK"
    }
}
