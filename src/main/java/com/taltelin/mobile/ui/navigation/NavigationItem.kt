package com.taltelin.mobile.ui.navigation

import com.taltelin.mobile.ui.navigation.strategies.BadgeStrategy
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy

/**
 * A menu entry keyed [key], opened by [launchStrategy]; [containerName] names the screen that
 * holds it, and [badgeStrategy] the badge shown on it, if any.
 */
class NavigationItem(
    val key: String,
    val launchStrategy: LaunchStrategy,
    val containerName: String? = null,
    val badgeStrategy: BadgeStrategy? = null
) : NavItem {
    override val id: String get() = key
}
