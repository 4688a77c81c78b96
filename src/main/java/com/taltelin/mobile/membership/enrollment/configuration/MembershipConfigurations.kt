/*
 * Contributes the membership configuration objects to a Dagger multibound set of configurations,
 * so anything injecting that set sees them alongside other modules' entries.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
@StabilityInferred(parameters = 0)
object MembershipConfigurations {

    @Provides
    @ElementsIntoSet
    fun provideMembershipToggle(): Set<BaseConfiguration<*>> {
        // ElementsIntoSet merges every element into the shared set, so a configuration object left
        // out here is never registered; the HashSet keeps no order.
        return hashSetOf(
            MembershipCancelation,
            MembershipAutoRenewal,
            MembershipFeedbackComponent,
            MembershipMonthlyFreeTrialUi,
            MembershipPlanFilter,
        )
    }
}
