/*
 * Contributes two set entries for the navigation menu's membership row. A ProtoItem places the row
 * in the shopping group with its title string. A NavItem launches the row through the injected
 * launch strategy and leaves its visibility to the injected policy. Both entries carry the same
 * key.
 */
package com.taltelin.mobile.membership.enrollment.di

import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.ui.navigation.Groups
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.navigation.policies.NativeMembershipEnrollmentVisibilityPolicy
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The navigation menu's membership entry: it opens the native enrollment (the membership landing)
 * while the bootstrap turns native enrollment on.
 */
@Module
class MembershipNavigationMenuModule {

    @Provides
    @IntoSet
    fun provideMembershipEnrollmentEntry(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(MEMBERSHIP_ENROLLMENT, Groups.SHOPPING, 3, R.string.enrollment_landing_title)

    @Provides
    @IntoSet
    fun provideMembershipEnrollment(
        launchStrategy: MembershipEnrollmentLaunchStrategy,
        visibilityPolicy: NativeMembershipEnrollmentVisibilityPolicy
    ): NavItem = NavigationItem(MEMBERSHIP_ENROLLMENT, launchStrategy, visibilityPolicy = visibilityPolicy)

    companion object {
        // This string is what ties the ProtoItem to the NavItem; both providers must pass the same
        // value.
        const val MEMBERSHIP_ENROLLMENT = "MEMBERSHIP_ENROLLMENT"
    }
}
