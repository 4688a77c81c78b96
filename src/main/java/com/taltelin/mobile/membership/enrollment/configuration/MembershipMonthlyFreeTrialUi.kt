/*
 * Declares a production boolean switch in the membership group that, when on, selects the updated
 * monthly and free-trial enrollment flow.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

@StabilityInferred(parameters = 0)
object MembershipMonthlyFreeTrialUi: BooleanConfiguration(
    key = "BoostMembershipFreeTrialMonthly",
    group = membershipConfigurationGroup,
    description = "Enable the updated Monthly & Free Trial Enrollment flow.",
    environment = ConfigurationEnvironment.Production
)
