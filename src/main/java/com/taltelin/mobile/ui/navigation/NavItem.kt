package com.taltelin.mobile.ui.navigation

import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import com.taltelin.mobile.ui.navigation.strategies.BadgeStrategy
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy

/**
 * An entry of the navigation menu: [id] names it, [launchStrategy] opens it, [badgeStrategy] badges
 * it and [visibilityPolicy] (none: always) shows it.
 */
interface NavItem {
    val id: String
    val launchStrategy: LaunchStrategy
    val badgeStrategy: BadgeStrategy?
    val visibilityPolicy: VisibilityPolicy?
}
