/*
 * Launch strategy for a navigation item: it starts native membership enrollment only when the item
 * being launched differs from the currently selected one.
 */
package com.taltelin.mobile.membership.enrollment.di

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentInwardNavigator
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MembershipEnrollmentLaunchStrategy @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem
) : LaunchStrategy {
    /**
     * The bundle is not used; enrollment starts from the injected context.
     */
    override fun launch(it: NavItem, bundle: Bundle?) {
        // Comparison is by id alone: launching id 5 while the selected id is 5 does nothing,
        // whereas id 3 starts enrollment.
        if (it.id != selectedNavigationItem.id) {
            MembershipEnrollmentInwardNavigator.startNativeMembershipEnrollment(context)
        }
    }
}
