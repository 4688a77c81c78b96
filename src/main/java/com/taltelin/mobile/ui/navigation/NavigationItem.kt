package com.taltelin.mobile.ui.navigation

import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import com.taltelin.mobile.ui.navigation.strategies.BadgeStrategy
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy

/**
 * A menu entry keyed [key], opened by [launchStrategy]; [containerName] names the screen that
 * holds it, [badgeStrategy] the badge shown on it, if any, and [visibilityPolicy] when it shows.
 */
class NavigationItem(
    val key: String,
    override val launchStrategy: LaunchStrategy,
    val containerName: String? = null,
    override val badgeStrategy: BadgeStrategy? = null,
    override val visibilityPolicy: VisibilityPolicy? = null
) : NavItem {
    override val id: String get() = key
}
